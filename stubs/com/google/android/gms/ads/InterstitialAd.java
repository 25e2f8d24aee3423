// Stand-in for the AdMob SDK's interstitial (not the SDK); the work is FullScreenAd's.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd {

    public String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        load();
    }
}
