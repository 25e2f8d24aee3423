/*
 * Each getter and setter opens the "settings" SharedPreferences file through the given context and
 * reads or writes one boolean under its key; a missing key reads as true. Setters use apply, so a
 * later read sees the new value at once while the disk write happens in the background.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The music and sound settings, kept in SharedPreferences; both are on until the user turns them off.
 */
public class SettingsPrefs {

    public static final String PREFS = "settings";
    public static final String KEY_SOUND = "sound_on";
    public static final String KEY_MUSIC = "music_on";

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isSoundOn(Context context) {
        return prefs(context).getBoolean(KEY_SOUND, true);
    }

    public static void setSoundOn(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY_SOUND, on).apply();
    }

    public static boolean isMusicOn(Context context) {
        return prefs(context).getBoolean(KEY_MUSIC, true);
    }

    public static void setMusicOn(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY_MUSIC, on).apply();
    }
}
