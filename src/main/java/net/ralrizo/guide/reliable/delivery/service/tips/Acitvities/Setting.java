/*
 * Runs the settings screen. It sets up one ad network's banner and interstitial in onCreate, shows
 * the saved music and sound choices as icons, and wires buttons for save, back, privacy policy and
 * contact mail. Music and sound choices are read from and written to SettingsPrefs, and music is
 * started or stopped through FxHandler. MainActivity reads the same settings, so changes carry
 * over when the user returns. Each toggle saves its setting at once; the save button only shows a
 * loaded interstitial and closes the screen.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import config.AdConfig;

import prefs.SettingsPrefs;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;
import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class Setting extends AppCompatActivity {

    /**
     * Only the fields of the network chosen in AdConfig.adNetwork get set; the rest stay null,
     * which showInterstitial and onDestroy check for.
     */
    public AdView fbBannerAd;
    public InterstitialAd fbInterstitialAd;

    /**
     * AdConfig.adNetwork is compared with these values; any other value leaves every ad field
     * null.
     */
    public String adNetworkAdmob = "admob", adNetworkFacebook = "facebook";

    public com.google.android.gms.ads.AdView bannerAd;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public RelativeLayout adContainer;

    /**
     * Each setting has an on icon and an off icon; the click handlers below track the current
     * state through the off icon's visibility.
     */
    public ImageView backButton, privacyButton, contactButton, saveButton, musicOnIcon, musicOffIcon, soundOnIcon, soundOffIcon;
    public TextView versionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        // Ads are set up before the views are looked up; any failure is caught inside
        // loadSelectedAds, so the rest of onCreate still runs.
        loadSelectedAds();

        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.save_change);
        privacyButton = findViewById(R.id.privacy);
        contactButton = findViewById(R.id.contact_us);
        versionText = findViewById(R.id.version_app);
        // The label joins a string resource with a version text fixed in code.
        versionText.setText(getString(R.string.version_app) + " " + "1.6");


        musicOnIcon = findViewById(R.id.music_on_setting);
        musicOffIcon = findViewById(R.id.music_off_setting);
        soundOnIcon = findViewById(R.id.sound_on_setting);
        soundOffIcon = findViewById(R.id.sound_off_setting);

        // Runs only after all four icons are looked up, since both update methods set their
        // visibility.
        updateMusicIcons();
        updateSoundIcons();

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressImage(saveButton, R.drawable.save_p, R.drawable.save);
                playClickSoundIfEnabled();
                // A loaded interstitial is shown just before finish(), so it appears as this
                // screen closes.
                showInterstitial();
                finish();
            }
        });

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressView(privacyButton);
                playClickSoundIfEnabled();
                // If no app can open the policy link, a toast is shown instead of starting the
                // intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.privacyPolicyUrl));
                if (canResolveIntent(intent))
                    startActivity(intent);
                else
                    Toast.makeText(getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
            }
        });

        contactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressView(contactButton);
                playClickSoundIfEnabled();
                // Builds a send intent with the contact address and a fixed subject and body,
                // wrapped in a chooser with an empty title. canResolveIntent tests the inner send
                // intent rather than the chooser, so the toast appears when no app accepts that
                // type.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{AdConfig.contactEmail});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");
                Intent chooser = Intent.createChooser(intent, "");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (canResolveIntent(intent))
                    startActivity(chooser);
                else
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSoundIfEnabled();
                pressView(backButton);
                finish();
            }
        });

        musicOnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning music off shows the off icon, saves the setting as false and stops the
                // music. The visibility check ignores clicks while the on icon is hidden.
                if (musicOnIcon.getVisibility() == View.VISIBLE) {
                    musicOffIcon.setVisibility(View.VISIBLE);
                    SettingsPrefs.setMusicOn(getApplicationContext(), false);
                    FxHandler.stopMusic();
                }
            }
        });
        musicOffIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning music back on hides the off icon, saves true and restarts the music
                // through FxHandler.
                if (musicOffIcon.getVisibility() == View.VISIBLE) {
                    musicOffIcon.setVisibility(View.GONE);
                    SettingsPrefs.setMusicOn(getApplicationContext(), true);
                    FxHandler.playMusic();
                }
            }
        });
        soundOnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sound is played while sound is still on; then the off icon is shown,
                // the setting is saved as false and FxHandler is told to stop sound.
                if (soundOnIcon.getVisibility() == View.VISIBLE) {
                    FxHandler.playSound(getApplicationContext(), R.raw.click);
                    soundOffIcon.setVisibility(View.VISIBLE);
                    SettingsPrefs.setSoundOn(getApplicationContext(), false);
                    FxHandler.stopSound();
                }
            }
        });
        soundOffIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning sound back on only hides the off icon and saves true; later clicks read
                // the setting in playClickSoundIfEnabled.
                if (soundOffIcon.getVisibility() == View.VISIBLE) {
                    soundOffIcon.setVisibility(View.GONE);
                    SettingsPrefs.setSoundOn(getApplicationContext(), true);
                }
            }
        });
    }

    /**
     * Returns true when at least one installed activity accepts the intent, counting only matches
     * that take the default category; the privacy and contact buttons use it to choose between
     * starting the intent and showing a toast.
     */
    public boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * Shows the icon for the saved music setting and brings the player in line with it: music is
     * started when the setting is on and stopped when it is off. An IllegalStateException from
     * these calls is printed and ignored, so the screen still opens.
     */
    public void updateMusicIcons() {
        if (SettingsPrefs.isMusicOn(getApplicationContext())) {
            try {
                musicOnIcon.setVisibility(View.VISIBLE);
                FxHandler.playMusic();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            try {
                musicOffIcon.setVisibility(View.VISIBLE);
                FxHandler.stopMusic();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sound needs no player change here; only the icon for the saved setting is made visible.
     */
    public void updateSoundIcons() {
        if (SettingsPrefs.isSoundOn(getApplicationContext())) {
            try {
                soundOnIcon.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        } else {
            try {
                soundOffIcon.setVisibility(View.VISIBLE);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Picks the set-up for the network named in AdConfig.adNetwork; any other value sets up no
     * ads. Exceptions are printed and swallowed, so a failed ad set-up leaves the screen working
     * without ads.
     */
    public void loadSelectedAds() {
        if (AdConfig.adNetwork.equals(adNetworkAdmob)){
            try {
                initAdmobAds();
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (AdConfig.adNetwork.equals(adNetworkFacebook)){
            try {
                initFacebookAds();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onDestroy() {
        // Only the AdMob banner and the Facebook interstitial are released; a field left null by
        // the unused network is skipped.
        if (bannerAd != null)
            bannerAd.destroy();

        if (fbInterstitialAd != null)
            fbInterstitialAd.destroy();

        super.onDestroy();
    }

    //admob ads
    public void initAdmobAds() {
        // Initializes the Mobile Ads SDK, then adds the banner to the layout's ad container before
        // its first request.
        MobileAds.initialize(this);

        adContainer = findViewById(R.id.relative_adView);
        bannerAd = new com.google.android.gms.ads.AdView(getApplicationContext());
        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        bannerAd.setAdUnitId(AdConfig.admobBannerId);
        adContainer.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        /// InterstitialAd

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        // Requested now, so it may be loaded by the time the save button calls showInterstitial.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a fresh interstitial after each one is closed.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    //facebook ads
    public void initFacebookAds() {
        // Initializes the Audience Network SDK; the rest follows initAdmobAds, using the Facebook
        // banner and interstitial ids.
        AudienceNetworkAds.initialize(this);
        adContainer = findViewById(R.id.relative_adView);
        fbBannerAd = new AdView(this, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbBannerAd);
        fbBannerAd.loadAd();
        fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        fbInterstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next interstitial after each dismissal.
                fbInterstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        // The first request is made only after the listener is set, so its callbacks reach that
        // listener.
        fbInterstitialAd.loadAd();
    }




    /**
     * Shows the configured network's interstitial only when it has finished loading; otherwise the
     * call does nothing.
     */
    public void showInterstitial() {
        if (AdConfig.adNetwork.equals(adNetworkAdmob)) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } else if (AdConfig.adNetwork.equals(adNetworkFacebook)) {
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
            }
        }
    }

    /// Sound method

    public final void playClickSoundIfEnabled() {
        // The sound setting is read on each click, so the toggles on this screen apply at once.
        if (SettingsPrefs.isSoundOn(getApplicationContext())) {
            FxHandler.playSound(getApplicationContext(), R.raw.click);
        }

    }

    /// animation method
    public final void pressImage(final ImageView view, final int pressedImage, final int originalImage) {
// Change image
        view.setImageResource(pressedImage);
// Resize
        view.setScaleX(.95f);
        view.setScaleY(.95f);
        // The pressed image and 95% scale are undone after 60 ms by a Handler on the calling
        // thread, the main thread for clicks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
// Restore image
                view.setImageResource(originalImage);
// Restore size
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        }, 60);
    }

    /**
     * Scales the view to 90% and restores full size after 60 ms, for buttons without a pressed
     * image.
     */
    public final void pressView(final View view) {

// Resize
        view.setScaleX(.9f);
        view.setScaleY(.9f);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
// Restore size
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        }, 60);
    }
}
