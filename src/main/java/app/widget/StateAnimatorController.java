/*
 * Runs one ValueAnimator per drawable-state spec. addTuple registers spec/animator pairs in order,
 * and setState picks the first pair whose spec matches the given state. It then cancels the
 * previous pick's animator and starts the new one. runningAnimator tracks the animator in flight,
 * and a shared listener clears it when that animation ends.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

public final class StateAnimatorController {

    public final ArrayList<StateAnimatorTuple> tuples = new ArrayList<>();
    public StateAnimatorTuple selectedTuple = null;
    public ValueAnimator runningAnimator = null;

    /**
     * The identity check keeps an older animator's end callback from clearing a newer running one.
     */
    public final Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (runningAnimator == animation) {
                runningAnimator = null;
            }
        }
    };

    public void addTuple(int[] specs, ValueAnimator animator) {
        final StateAnimatorTuple tuple = new StateAnimatorTuple(specs, animator);
        // Each animator gets the shared listener, so its end clears runningAnimator.
        animator.addListener(animationListener);
        tuples.add(tuple);
    }

    public void setState(int[] state) {
        StateAnimatorTuple match = null;
        final ArrayList<StateAnimatorTuple> tuples = this.tuples;
        // The order of addTuple calls decides priority, since the first matching spec wins.
        for (int i = 0, count = tuples.size(); i < count; i++) {
            final StateAnimatorTuple tuple = tuples.get(i);
            if (StateSet.stateSetMatches(tuple.stateSpec, state)) {
                match = tuple;
                break;
            }
        }
        // The same selection, including none to none, leaves a running animation undisturbed.
        if (match == selectedTuple) {
            return;
        }
        if (selectedTuple != null) {
            cancelAnimator();
        }
        selectedTuple = match;
        // With no match, the previous animation has been cancelled and nothing new starts.
        if (match != null) {
            startTuple(match);
        }
    }

    public final void startTuple(StateAnimatorTuple tuple) {
        runningAnimator = tuple.animator;
        runningAnimator.start();
    }

    public final void cancelAnimator() {
        if (runningAnimator != null) {
            // cancel stops the animation at its current value, while endRunningAnimator below uses
            // end, which jumps to the final value.
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }

    public void endRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.end();
            runningAnimator = null;
        }
    }

    public static class StateAnimatorTuple {
        public final int[] stateSpec;
        public final ValueAnimator animator;

        public StateAnimatorTuple(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }
}
