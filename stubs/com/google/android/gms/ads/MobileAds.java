// Stand-in for the AdMob SDK's initialiser (not the SDK): there is no ad service to reach.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static boolean initialized = false;

    public static void initialize(Context context) {
        initialized = true;
    }
}
