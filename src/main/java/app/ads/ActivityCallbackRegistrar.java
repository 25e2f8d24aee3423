// Stand-in for the ads SDK's activity callback registrar; plain, not the SDK's code.
package app.ads;

import android.app.Application;

public interface ActivityCallbackRegistrar {
    void invokeCallback(Application.ActivityLifecycleCallbacks callback);
}
