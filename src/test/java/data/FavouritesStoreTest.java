/*
 * Checks that favourites persist across store instances built on the same application context, so
 * a second store reads what the first one wrote and removed.
 */
package data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesStoreTest {

    @Test
    public void keyJoinsTitleChapterAndImageAndRemoveTakesOnlyTheFirstWithThatKey() {
        FavouritesStore store = new FavouritesStore(RuntimeEnvironment.getApplication());
        store.addFavourite("Tips", 1, 23);
        store.addFavourite("Tips", 12, 3);
        store.addFavourite("Intro", 3, 7);
        // The key joins title, chapter and image, so "Intro", 3, 7 gives "Intro37". "Tips", 1, 23
        // and "Tips", 12, 3 both give "Tips123".
        assertEquals("Intro37", store.getFavourites().get(2).getKey());

        // Two entries share the key "Tips123", and only the first one added (chapter 1, image 23)
        // goes. Chapter 12, image 3 is left at index 0.
        store.removeFavourite("Tips", 1, 23);
        FavouritesStore reopened = new FavouritesStore(RuntimeEnvironment.getApplication());
        assertEquals(2, reopened.getFavourites().size());
        assertEquals("12", reopened.getFavourites().get(0).getChapter());
        assertEquals("3", reopened.getFavourites().get(0).getImage());
        assertEquals("Intro", reopened.getFavourites().get(1).getTitle());
    }
}
