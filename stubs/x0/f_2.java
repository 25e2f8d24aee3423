// Stand-in for the AdMob SDK's banner (not the SDK): with no network to reach, a load completes at
// once and tells the listener it loaded. It measures to its ad size in dp, as the real banner does.
package x0;

import android.content.Context;

public class f_2 extends BannerAdView {

    public e_2 adSize;
    public String adUnitId;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        int height = adSize == null ? 0 : Math.round(adSize.height * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        loaded = true;
        if (listener != null) listener.d();
    }

    public void a() {
        destroy();
    }
}
