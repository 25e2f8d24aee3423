/*
 * Starts Splash for real, waits on the test thread until it starts the main menu, then builds that
 * screen from the same intent. It prints the app's visible views with ids, giving a readable trace
 * of the screen it reached.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start, as the README runs it: Splash waits out its delay on its own thread, opens the
 * main menu and closes; the reached screen is then started and printed.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensMainMenuAfterItsDelayAndCloses() throws Exception {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        Intent next = null;
        // Polls every 100 ms, up to 100 times (about 10 s), because the splash wait does not run
        // on the main looper. If it never fires, next stays null and the class-name check throws.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // The main menu is built from the exact intent Splash sent.
        AppCompatActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling runs posted layout and ad work before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Reached screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first and prints each visible view whose id belongs to the app's own
     * package, which skips framework ids. The indent passes unchanged, so every line shares one
     * level. Children of a hidden group are still visited.
     */
    public static void print(View view, String indent) {
        if (view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE
                && view.getResources().getResourcePackageName(view.getId()).equals(view.getContext().getPackageName())) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
