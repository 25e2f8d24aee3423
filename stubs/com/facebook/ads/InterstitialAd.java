// Stand-in for the Audience Network SDK's interstitial (not the SDK): with no network to reach, a
// load completes at once; show marks the ad shown and no longer loaded, then reports it dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public String placementId;
    public InterstitialAdListener listener;
    public boolean loaded = false;
    public int shownCount = 0;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shownCount++;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
