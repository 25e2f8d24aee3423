// Stand-in for the AdMob SDK's full-screen ad (not the SDK): with no network to reach, a load
// completes at once; show marks the ad shown and no longer loaded, then reports it closed.
package x0;

public class FullScreenAd {

    public b_2 listener;
    public boolean loaded = false;
    public int shownCount = 0;

    public void load() {
        loaded = true;
        if (listener != null) listener.d();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        shownCount++;
        if (listener != null) listener.a();
    }
}
