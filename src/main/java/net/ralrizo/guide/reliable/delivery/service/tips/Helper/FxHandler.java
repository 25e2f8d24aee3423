package net.ralrizo.guide.reliable.delivery.service.tips.Helper;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the short sounds and the one looping music player of the app. MediaPlayer.create gives
 * null when a sound cannot be opened, and then nothing plays.
 */
public class FxHandler {

    public static MediaPlayer soundPlayer;
    public static MediaPlayer musicPlayer;

    /** Plays a short sound resource once, in place of any sound still playing. */
    public static void playSound(Context context, int resId) {
        stopSound();
        soundPlayer = MediaPlayer.create(context, resId);
        if (soundPlayer != null) {
            soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    if (soundPlayer == player) stopSound();
                }
            });
            soundPlayer.start();
        }
    }

    public static void stopSound() {
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    /** Creates the looping music player once; later calls keep the first one. */
    public static void createMusic(Context context, int resId) {
        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(context, resId);
            if (musicPlayer != null) musicPlayer.setLooping(true);
        }
    }

    public static void playMusic() {
        if (musicPlayer != null && !musicPlayer.isPlaying()) musicPlayer.start();
    }

    public static void stopMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) musicPlayer.pause();
    }
}
