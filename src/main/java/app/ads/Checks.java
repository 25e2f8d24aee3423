// Stand-in for the ads SDK's argument checks; plain, not the SDK's code.
package app.ads;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
