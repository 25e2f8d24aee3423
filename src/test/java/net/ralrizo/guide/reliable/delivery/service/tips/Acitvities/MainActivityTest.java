/*
 * Covers the main menu: the consent dialog, banners and interstitials of both ad networks, the
 * menu buttons, and the music and click sound. A test fixes its consent in the consent
 * SharedPreferences before building the activity. AdConfig.adNetwork picks which network's ads the
 * next built activity makes. Ad loads in these tests complete at once, so an interstitial is
 * already loaded when setup() returns.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;


import com.facebook.ads.AdView;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import config.AdConfig;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;
import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.SettingsPrefs;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The test application. Consent is stored through it, and the activities it starts are read
     * from it.
     */
    public Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ScreenTests.reset(app);
    }

    /**
     * Registers an activity for ACTION_VIEW of the given uri. Code that checks whether any app can
     * open the link then finds one and starts the intent instead of showing a toast. The package
     * and class names only label the match.
     */
    public static void resolve(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void consentDialogOnFirstLaunchStoresAcceptanceAndLoadsTheBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // No consent is stored yet, so the status reads UNKNOWN and setup shows the dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.consent).performClick();
        // The privacy link in the dialog shows a toast while nothing can open the policy URL.
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
        resolve(AdConfig.privacyPolicyUrl);
        dialog.findViewById(R.id.consent).performClick();
        assertEquals(AdConfig.privacyPolicyUrl, shadowOf(main).getNextStartedActivity().getDataString());
        // Pausing and resuming while consent is still unset keeps the same dialog and does not
        // open a second one.
        controller.pause().resume();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());

        // Accepting closes the dialog, stores PERSONALIZED and puts an AdMob banner first in the
        // ad container.
        dialog.findViewById(R.id.accept_policy).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("PERSONALIZED", app.getSharedPreferences(ConsentInformation.PREFS, 0).getString(ConsentInformation.KEY_STATUS, null));
        assertTrue(((ViewGroup) main.findViewById(R.id.relative_adView)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        // Clearing the latest dialog means a null afterwards proves the resume built none. A child
        // count of 1 shows the resume added no second banner.
        ShadowAlertDialog.reset();
        controller.pause().resume();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.relative_adView)).getChildCount());
    }

    @Test
    public void startShowsTheLoadedInterstitialOfEitherNetworkAndAsksForANewOne() {
        // Consent is set before the build, so ads load straight away.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.interstitialAd.isLoaded());
        main.startButton.performClick();
        assertEquals(ListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Start shows the interstitial once. isLoaded being true again means a fresh ad was
        // requested after the dismissal, because show itself clears the loaded flag.
        assertEquals(1, main.interstitialAd.shownCount);
        assertTrue(main.interstitialAd.isLoaded());

        // The new network only affects activities built after it is set.
        AdConfig.adNetwork = "facebook";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((ViewGroup) main.findViewById(R.id.relative_adView)).getChildAt(0) instanceof AdView);
        main.startButton.performClick();
        assertEquals(1, main.fbInterstitialAd.shownCount);
        assertTrue(main.fbInterstitialAd.isAdLoaded());
    }

    @Test
    public void bannerOfEitherNetworkIsFiftyDpHighAndLeavesTheMenuRoom() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED);
        for (String network : new String[] {"admob", "facebook"}) {
            AdConfig.adNetwork = network;
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The banner height is 50 dp rounded to pixels: 50 px at density 1.0, 100 px at
            // density 2.0. The start button must still get a nonzero height.
            assertEquals(network, Math.round(50 * app.getResources().getDisplayMetrics().density), main.findViewById(R.id.relative_adView).getHeight());
            assertTrue(network, main.findViewById(R.id.start_tips).getHeight() > 0);
        }
    }

    @Test
    public void buttonsOpenTheirScreensAndStoreLinks() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.favouriteButton.performClick();
        assertEquals(ListActivity_favourite.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.settingButton.performClick();
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // From here on startActivity needs a resolvable activity. That is why the rate and more
        // links are registered through resolve() before each click.
        shadowOf(app).checkActivities(true);
        resolve("market://details?id=" + app.getPackageName());
        main.rateButton.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        resolve("https://play.google.com/store/apps/dev?id=" + AdConfig.developerName);
        main.moreButton.performClick();
        assertEquals("https://play.google.com/store/apps/dev?id=" + AdConfig.developerName, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void exitStopsMusicAndClosesAndSoundOffPlaysNoClick() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup starts the music, and the settings click creates the click-sound player.
        assertTrue(FxHandler.musicPlayer.isPlaying());
        main.settingButton.performClick();
        assertNotNull(FxHandler.soundPlayer);

        // With sound turned off and the player stopped, the exit click must leave soundPlayer
        // null. Idling lets posted work run before the music and finishing checks.
        SettingsPrefs.setSoundOn(app, false);
        FxHandler.stopSound();
        main.exitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FxHandler.soundPlayer);
        assertFalse(FxHandler.musicPlayer.isPlaying());
        assertTrue(main.isFinishing());
    }
}
