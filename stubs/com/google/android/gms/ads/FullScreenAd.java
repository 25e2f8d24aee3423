// Stand-in for the AdMob SDK's full-screen ad (not the SDK): with no network to reach, a load
// completes at once; show marks the ad shown and no longer loaded, then reports it closed.
package com.google.android.gms.ads;

public class FullScreenAd {

    public AdListener listener;
    public boolean loaded = false;
    public int shownCount = 0;

    public void load() {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shownCount++;
        if (listener != null) listener.onAdClosed();
    }
}
