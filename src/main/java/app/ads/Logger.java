// Stand-in for the ads SDK's logger; plain, not the SDK's code.
package app.ads;

import android.util.Log;

public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger forClass(Class<?> type) {
        return new Logger(type.getName());
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
