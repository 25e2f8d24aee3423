/*
 * The screen tests call reset in their @Before. It sets the ad network back to admob, clears
 * FxHandler's music and sound players, and registers the click and music media so the players can
 * prepare them.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.content.Context;
import android.net.Uri;

import config.AdConfig;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;
import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared set-up of the screen tests: the app's static state as at a fresh start. */
public class ScreenTests {

    public static void reset(Context context) {
        // Admob is the default network; some tests switch to facebook.
        AdConfig.adNetwork = "admob";
        FxHandler.musicPlayer = null;
        FxHandler.soundPlayer = null;
        // Registers MediaInfo(100, 0) for each sound, under its android.resource URI built from
        // the package name and resource id. That is a 100 ms duration with no preparation delay,
        // so Robolectric's media player can load both sounds.
        for (int res : new int[]{R.raw.click, R.raw.music}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + res)),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
    }
}
