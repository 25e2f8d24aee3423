/*
 * Checks how StateAnimatorController picks an animator as the state changes. Tuples are tried in
 * the order added, and the first whose spec matches runs. A new state that matches the same tuple
 * leaves that animator running untouched, and moving to another tuple cancels the running animator
 * and starts the new one. WILD_CARD, added last, matches any state.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateAnimatorControllerTest {
    @Test
    public void firstMatchRunsUntilAnotherTupleMatches() {
        int pressed = android.R.attr.state_pressed, enabled = android.R.attr.state_enabled;
        ValueAnimator press = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        ValueAnimator rest = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        // A one-element array lets the anonymous listener increment a count that the test can
        // read.
        int[] cancels = {0};
        press.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancels[0]++;
            }
        });
        StateAnimatorController controller = new StateAnimatorController();
        controller.addTuple(new int[] {pressed}, press);
        controller.addTuple(StateSet.WILD_CARD, rest);

        controller.setState(new int[] {pressed, enabled});
        assertSame(press, controller.runningAnimator);
        assertTrue(press.isStarted());
        assertFalse(rest.isStarted());

        // {pressed} still matches the first tuple, so press keeps running and is not cancelled.
        controller.setState(new int[] {pressed});
        assertSame(press, controller.runningAnimator);
        assertTrue(press.isStarted());
        assertEquals(0, cancels[0]);

        controller.setState(new int[] {enabled});
        assertEquals(1, cancels[0]);
        assertFalse(press.isStarted());
        assertSame(rest, controller.runningAnimator);
        assertTrue(rest.isStarted());
    }
}
