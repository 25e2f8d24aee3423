/*
 * Exercises the chapter list and the favourites list. Rows come from each RecyclerView after the
 * row helper forces a layout. Clicks on a row's heart add and then remove a favourite, and the
 * result is read back through a fresh FavouritesStore on the same application. The favourites
 * screen is built a second time after an entry is stored, and that second build shows the entry.
 * Tapped rows are checked through the intent they start.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.AdConfig;

import data.FavouritesStore;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    /**
     * The test application, shared by the new stores and the shadow that records started
     * activities.
     */
    public Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ScreenTests.reset(app);
    }

    /**
     * Idling the main looper first runs any posted work, such as adapter updates. Then the list is
     * measured and laid out at exactly 480 by 4000 px, which binds the rows. Without a layout,
     * findViewHolderForAdapterPosition returns null and itemView would throw. The tall height
     * gives all five chapter rows room to be bound.
     */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheChaptersTogglesFavouritesAndOpensTheTappedChapter() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // The list holds five chapters.
        assertEquals(5, list.recyclerView.getAdapter().getItemCount());
        View row = row(list.recyclerView, 2);
        // The counter shows position plus one, so row 2 reads "3".
        assertEquals("3", ((TextView) row.findViewById(R.id.chapter_counter)).getText().toString());
        assertEquals(AdConfig.chapterTitles[2], ((TextView) row.findViewById(R.id.chapter_title)).getText().toString());
        assertEquals(AdConfig.chapterImages[2], image(row, R.id.chapter_img));
        assertEquals(R.drawable.unfav_tips, image(row, R.id.chater_favourit));

        row.findViewById(R.id.chater_favourit).performClick();
        assertEquals("Add chapter 3 to favourite", ShadowToast.getTextOfLatestToast());
        // The row is looked up again after each click, so the check reads the views as laid out
        // after the change.
        assertEquals(R.drawable.fav_tips, image(row(list.recyclerView, 2), R.id.chater_favourit));
        // The stored key is the title "Chapter 3", then 2 (the row's position, not the shown
        // number 3), then chapterImages[2].
        assertEquals("Chapter 3" + 2 + AdConfig.chapterImages[2], new FavouritesStore(app).getFavourites().get(0).getKey());
        row(list.recyclerView, 2).findViewById(R.id.chater_favourit).performClick();
        assertEquals("remove chapter 3 from favourite", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.unfav_tips, image(row(list.recyclerView, 2), R.id.chater_favourit));
        assertTrue(new FavouritesStore(app).getFavourites().isEmpty());

        // Tapping row 4 starts the detail screen with POSITION 4, which is the row's adapter
        // position.
        row(list.recyclerView, 4).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(Detail_activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra(Detail_activity.POSITION, -1));

        list.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void favouritesShowTheEmptyViewOrTheStoredRowsThatOpenTheirChapterAndDelete() {
        ListActivity_favourite fav = Robolectric.buildActivity(ListActivity_favourite.class).setup().get();
        assertEquals(View.VISIBLE, fav.emptyView.getVisibility());

        // A stored chapter value of 3 shows the counter "4", and tapping that row starts the
        // detail screen with POSITION 3.
        new FavouritesStore(app).addFavourite("Chapter 4", 3, AdConfig.chapterImages[3]);
        fav = Robolectric.buildActivity(ListActivity_favourite.class).setup().get();
        assertEquals(View.GONE, fav.emptyView.getVisibility());
        View row = row(fav.recyclerView, 0);
        assertEquals("4", ((TextView) row.findViewById(R.id.chapter_counter)).getText().toString());
        assertEquals("Chapter 4", ((TextView) row.findViewById(R.id.chapter_title)).getText().toString());
        assertEquals(AdConfig.chapterImages[3], image(row, R.id.chapter_img));

        row.performClick();
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra(Detail_activity.POSITION, -1));

        // Delete removes the entry from the store and also from the adapter that is already on
        // screen.
        row.findViewById(R.id.chapter_delet).performClick();
        assertTrue(new FavouritesStore(app).getFavourites().isEmpty());
        assertEquals(0, fav.recyclerView.getAdapter().getItemCount());

        fav.backButton.performClick();
        assertTrue(fav.isFinishing());
    }
}
