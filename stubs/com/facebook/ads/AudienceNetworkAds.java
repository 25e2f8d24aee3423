// Stand-in for the Audience Network SDK's initialiser (not the SDK): there is no ad service to reach.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static boolean initialized = false;

    public static void initialize(Context context) {
        initialized = true;
    }
}
