// Stand-in for the Audience Network SDK's banner (not the SDK): an empty view; with no network to
// reach, a load completes at once and tells the listener it loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public String placementId;
    public AdSize adSize;
    public AdListener listener;
    public boolean loaded = false;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }
}
