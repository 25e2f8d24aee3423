// Stand-in for the AdMob SDK's ad listener (not the SDK): the screens override these and call
// super.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
