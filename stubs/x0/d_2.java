// Stand-in for the AdMob SDK's ad request (not the SDK): it carries nothing.
package x0;

public class d_2 {

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
