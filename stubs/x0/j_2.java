// Stand-in for the AdMob SDK's initialiser (not the SDK): there is no ad service to reach.
package x0;

import android.content.Context;

public class j_2 {

    public static boolean initialized = false;

    public static void a(Context context) {
        initialized = true;
    }
}
