/*
 * Holds one activity and, when handed a lifecycle callbacks object, reports that activity to it as
 * paused.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityLifecycleRegistrar implements ActivityCallbackRegistrar {
    public final Activity activity;

    public ActivityLifecycleRegistrar(ActivityModule activityModule, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void invokeCallback(Application.ActivityLifecycleCallbacks callback) {
        // Only the paused event is delivered.
        callback.onActivityPaused(activity);
    }
}
