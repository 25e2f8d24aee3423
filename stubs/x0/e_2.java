// Stand-in for the AdMob SDK's ad size (not the SDK).
package x0;

public class e_2 {

    /** The standard banner, 320 x 50 dp. */
    public static final e_2 m = new e_2(320, 50);

    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
