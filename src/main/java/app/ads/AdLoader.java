/*
 * Declares how to start an ad load whose result goes to a listener, plus a loaded-state query.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzug;

public interface AdLoader<AdT> {
    boolean loadAd(zzug request, String adUnitId, RequestInfo requestInfo, ResponseListener<? super AdT> responseListener);
    boolean isLoaded();
}
