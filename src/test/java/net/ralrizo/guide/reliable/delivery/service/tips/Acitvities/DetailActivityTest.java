/*
 * Opens the chapter detail screen with a position extra and checks the chapter texts, drawables
 * and preview image that each position selects. It then checks the companion-app button and the
 * back button. The static helpers build the screen through Robolectric's setup(), so the screen is
 * fully created and resumed. They also read a view's text, or the resource id its drawable was
 * created from.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.TextView;

import config.AdConfig;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() {
        // Each test starts with the admob network and no media players, whatever an earlier test
        // left in the statics.
        ScreenTests.reset(RuntimeEnvironment.getApplication());
    }

    public static Detail_activity open(Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_activity.class);
        // A null position sends no extra at all. The last check in the first test uses this to
        // show that the screen falls back to chapter 1.
        if (position != null) intent.putExtra(Detail_activity.POSITION, position);
        return Robolectric.buildActivity(Detail_activity.class, intent).setup().get();
    }

    public static String text(TextView view) {
        return view.getText().toString();
    }

    public static int image(ImageView view) {
        // Gives back a resource id, so the test can compare it with ids looked up by name, such as
        // "chapter3_1".
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachPositionShowsItsChapterAndNoExtraShowsChapterOne() {
        // Positions 0 to 4 map to chapters 1 to 5. Position 2 expects "Chapter 3", the drawables
        // chapter3_1 and chapter3_6, and previewImages[2].
        for (int position = 0; position < 5; position++) {
            Detail_activity detail = open(position);
            int n = position + 1;
            assertEquals("Chapter " + n, text(detail.chapter_title));
            assertEquals("Chapter " + n + ", tip 1", text(detail.chapter_1));
            assertEquals("Chapter " + n + ", tip 6", text(detail.chapter_6));
            String pkg = detail.getPackageName();
            assertEquals(detail.getResources().getIdentifier("chapter" + n + "_1", "drawable", pkg), image(detail.chapImg_1));
            assertEquals(detail.getResources().getIdentifier("chapter" + n + "_6", "drawable", pkg), image(detail.chapImg_6));
            assertEquals(AdConfig.previewImages[position], image(detail.previewImage));
            assertEquals("Chapter " + n, text(detail.chapter_detail));
        }
        assertEquals("Chapter 1, tip 3", text(open(null).chapter_3));
    }

    @Test
    public void openButtonLaunchesTheCompanionAppOnlyWhenInstalledAndBackCloses() {
        Detail_activity detail = open(2);
        String pkg = detail.getString(R.string.pkg_bendy);
        detail.openGame.performClick();
        // No package named by pkg_bendy is installed yet, so the click only shows a toast.
        assertEquals("Companion App Not Installing", ShadowToast.getTextOfLatestToast());

        // This installs the package and registers a MAIN/LAUNCHER activity for it, so a launch
        // intent for the package resolves. The next click must then start exactly that component.
        ShadowPackageManager pm = shadowOf(detail.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        pm.installPackage(info);
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        detail.openGame.performClick();
        assertEquals(launcher, shadowOf(detail).getNextStartedActivity().getComponent());

        // Back only has to finish the screen.
        detail.back.performClick();
        assertTrue(detail.isFinishing());
    }
}
