// Stand-in for the AdMob SDK's interstitial (not the SDK); the work is FullScreenAd's.
package x0;

import android.content.Context;

public class i_2 extends FullScreenAd {

    public String adUnitId;

    public i_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        load();
    }

    public boolean b() {
        return isLoaded();
    }

    public void c() {
        show();
    }
}
