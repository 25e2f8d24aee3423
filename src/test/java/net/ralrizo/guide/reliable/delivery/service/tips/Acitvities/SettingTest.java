/*
 * Checks the settings screen. The music and sound toggles write SettingsPrefs and act on
 * FxHandler's players at once. A newly built screen shows the stored choices through which on or
 * off icon is visible. The privacy and contact buttons start an intent only when an app can take
 * it, and show a toast otherwise.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import config.AdConfig;

import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.SettingsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    public Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ScreenTests.reset(app);
        // Building the main menu first creates the music player. The music checks read
        // FxHandler.musicPlayer, which reset left null.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static Setting open() {
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    @Test
    public void togglesStoreMusicAndSoundAndHoldInANewScreen() {
        Setting setting = open();
        // The version label shown on the screen.
        assertEquals("Version 1.6", setting.versionText.getText().toString());
        // Both off icons start hidden, because music and sound default to on.
        assertEquals(View.GONE, setting.musicOffIcon.getVisibility());
        assertEquals(View.GONE, setting.soundOffIcon.getVisibility());

        // Tapping the music-on icon stores music off and stops the playing music.
        setting.musicOnIcon.performClick();
        assertFalse(SettingsPrefs.isMusicOn(app));
        assertFalse(FxHandler.musicPlayer.isPlaying());
        setting.soundOnIcon.performClick();
        assertFalse(SettingsPrefs.isSoundOn(app));
        // Turning sound off leaves no click player. Back, pressed with sound off, creates none
        // either.
        assertNull(FxHandler.soundPlayer);
        setting.backButton.performClick();
        assertNull(FxHandler.soundPlayer);

        // A new screen reads the stored choices, so both off icons now show.
        setting = open();
        assertEquals(View.VISIBLE, setting.musicOffIcon.getVisibility());
        assertEquals(View.VISIBLE, setting.soundOffIcon.getVisibility());
        // Tapping an off icon stores the setting on and hides that off icon again. For music it
        // also restarts playback.
        setting.musicOffIcon.performClick();
        assertTrue(SettingsPrefs.isMusicOn(app));
        assertTrue(FxHandler.musicPlayer.isPlaying());
        assertEquals(View.GONE, setting.musicOffIcon.getVisibility());
        setting.soundOffIcon.performClick();
        assertTrue(SettingsPrefs.isSoundOn(app));
        assertEquals(View.GONE, setting.soundOffIcon.getVisibility());
    }

    @Test
    public void privacyAndContactOpenWhatCanTakeThemElseToastAndSaveCloses() {
        Setting setting = open();
        setting.privacyButton.performClick();
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
        setting.contactButton.performClick();
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());

        MainActivityTest.resolve(AdConfig.privacyPolicyUrl);
        setting.privacyButton.performClick();
        assertEquals(AdConfig.privacyPolicyUrl, shadowOf(setting).getNextStartedActivity().getDataString());
        // The mail app is registered for ACTION_SEND with type "plain/text", so the contact intent
        // finds an app only if it carries that exact type.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("plain/text"), mail);
        setting.contactButton.performClick();
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        // Contact goes through a chooser that wraps the send intent. The first EMAIL recipient
        // must be AdConfig.contactEmail.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AdConfig.contactEmail, send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Save only has to finish the screen.
        setting.saveButton.performClick();
        assertTrue(setting.isFinishing());
    }
}
