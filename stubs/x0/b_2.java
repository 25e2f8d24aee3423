// Stand-in for the AdMob SDK's ad listener (not the SDK): a(int) load failed, d() loaded,
// a() closed; the screens override them and call super.
package x0;

public abstract class b_2 {

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void a() {
    }
}
