/*
 * Checks that ActivityLifecycleRegistrar, built from an ActivityModule and a set-up activity,
 * makes exactly one call on the callback it is given: onActivityPaused with that activity.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleRegistrarTest {
    @Test
    public void pausesItsActivityOnTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> calls = new ArrayList<>();
        // The dynamic proxy records each call's method name and then its first argument, so the
        // list shows which callbacks ran and in what order. Returning null suits the void callback
        // methods.
        Application.ActivityLifecycleCallbacks recorder = (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    calls.add(args[0]);
                    return null;
                });
        new ActivityLifecycleRegistrar(new ActivityModule(), activity).invokeCallback(recorder);
        assertEquals(Arrays.asList("onActivityPaused", activity), calls);
    }
}
