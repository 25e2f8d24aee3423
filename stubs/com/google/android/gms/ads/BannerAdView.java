// Stand-in for the AdMob SDK's banner view (not the SDK): a plain grey fill that shows no ad
// content.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {

    public AdListener listener;
    public boolean loaded = false;

    public BannerAdView(Context context) {
        super(context);
        setBackgroundColor(0xFFBDBDBD);
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
