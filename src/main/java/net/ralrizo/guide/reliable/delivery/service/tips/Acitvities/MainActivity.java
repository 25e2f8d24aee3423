/*
 * Runs the main menu screen: it starts the background music, wires six image buttons to other
 * screens, the store or exit, and sets up one ad network's banner and interstitial once the user's
 * ad consent allows it. On each resume, checkConsent asks the consent service for the user's
 * status. A personalized status, or an unknown one outside the region that requires asking, leads
 * straight to loadSelectedAds. An unknown status inside that region opens showConsentDialog, whose
 * accept button also leads to loadSelectedAds. loadSelectedAds reads AdConfig.adNetwork to pick
 * initAdmobAds or initFacebookAds, which fill adContainer and the ad fields that showInterstitial
 * and onDestroy later read.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import config.AdConfig;

import prefs.SettingsPrefs;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;
import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    /**
     * Kept so showConsentDialog can tell whether a dialog is already on screen, and so the accept
     * button can close it.
     */
    public AlertDialog consentDialog;
    /**
     * Only the fields of the network named by AdConfig.adNetwork are ever set; the others stay
     * null, and showInterstitial and onDestroy check for that.
     */
    public com.google.android.gms.ads.AdView bannerAd;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public AdView fbBannerAd;
    public InterstitialAd fbInterstitialAd;

    public RelativeLayout adContainer;

    /**
     * AdConfig.adNetwork is compared with these values; any other value sets up no ads and makes
     * showInterstitial do nothing.
     */
    public String adNetworkAdmob = "admob", adNetworkFacebook = "facebook";

    public ImageView startButton, favouriteButton, moreButton, exitButton, rateButton, settingButton;


    /**
     * Returns true when at least one installed activity accepts the intent, counting only matches
     * that take the default category. Callers use it to show a toast instead of starting an intent
     * nothing can handle, which would throw ActivityNotFoundException.
     */
    public boolean canResolveIntent(Intent intent) {
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }


    /**
     * Can be reached once per resume, from the consent callback or the dialog's accept button; the
     * guard below keeps a second banner out of the container. An exception from either set-up is
     * printed and swallowed, so the menu keeps working without ads.
     */
    public void loadSelectedAds() {
        // Ads are set up once per screen; a later resume keeps the banner and interstitial it has.
        if (bannerAd != null || fbBannerAd != null) return;
        // equals is called on AdConfig.adNetwork, so that value must not be null.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // The music player is created on every onCreate but started only when the music setting is
        // on; Setting later turns it on or off through the same FxHandler.
        FxHandler.createMusic(getApplicationContext(), R.raw.music);
        if (SettingsPrefs.isMusicOn(getApplicationContext())) FxHandler.playMusic();

        // Must come after setContentView, since bindButtons looks its views up in the inflated
        // layout.
        bindButtons();
    }

    @Override
    public void onDestroy() {
        // Only the AdMob banner and the Facebook interstitial are released here; a field left null
        // by the unused network is skipped.
        if (bannerAd != null)
            bannerAd.destroy();
        if (fbInterstitialAd != null)
            fbInterstitialAd.destroy();
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Consent is checked on every resume rather than once in onCreate, so ads can still be set
        // up on a later return if they were not set up before.
        checkConsent();
    }

    //consent
    public final void checkConsent() {
        // The request is asynchronous: no ads are set up until onConsentInfoUpdated runs, and a
        // failed update sets none up.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{AdConfig.publisherId},
                new ConsentInfoUpdateListener() {
                    @Override
                    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                        // User's consent status successfully updated.
                        switch (consentStatus) {
                            case PERSONALIZED:
                                // The PERSONALIZED status is stored explicitly before ads are set
                                // up, in the same way the dialog's accept button does.
                                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                                loadSelectedAds();
                                break;
                            case NON_PERSONALIZED:
                                break;
                            case UNKNOWN:
                                // With an UNKNOWN status, the user's region picks between asking
                                // the user through the consent dialog and loading ads directly.
                                if (ConsentInformation.getInstance(getBaseContext()).isRequestLocationInEeaOrUnknown())
                                    showConsentDialog();
                                else
                                    loadSelectedAds();
                                break;
                        }
                    }

                    @Override
                    public void onFailedToUpdateConsentInfo(String errorDescription) {
                    }
                });
    }

    //Google admobAds
    public void initAdmobAds(){
        // Initializes the Mobile Ads SDK before the banner and the interstitial are built.
        MobileAds.initialize(this);


        // The banner is added to the layout's ad container before its first request, so it shows
        // in place once an ad arrives.
        adContainer = findViewById(R.id.relative_adView);
        bannerAd = new com.google.android.gms.ads.AdView(getApplicationContext());
        bannerAd.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        bannerAd.setAdUnitId(AdConfig.admobBannerId);
        adContainer.addView(bannerAd);
        bannerAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd; its callbacks only call the superclass and change
        // nothing here.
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
        // The first interstitial is requested now, so it may be ready by the time a start or
        // favourites click calls showInterstitial.
        interstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // onAdClosed below requests a fresh ad, so the interstitial is loaded again each time one
        // is closed.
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
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }
    //facebook ads
    public void initFacebookAds(){
        // Initializes the Audience Network SDK; the rest follows initAdmobAds, using the Facebook
        // banner and interstitial ids.
        AudienceNetworkAds.initialize(this);

        adContainer = findViewById(R.id.relative_adView);

        // BANNER_HEIGHT_50 asks for a banner of fixed 50 dp height placed in the same container.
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
        fbInterstitialAd = new InterstitialAd(this,AdConfig.facebookInterstitialId);
        fbInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Requests the next interstitial after each dismissal, so a later click can show
                // one again.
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
        // The first request is made only after the listener is set, so its load and error
        // callbacks reach that listener.
        fbInterstitialAd.loadAd();
    }


    /**
     * Builds a dialog from the privacy layout that cannot be cancelled, so the back key does not
     * close it. Only the accept button closes it; it records PERSONALIZED consent and sets up ads.
     * The consent text opens the privacy policy and leaves the dialog open.
     */
    public void showConsentDialog() {
        // A dialog still open from an earlier resume stays the only one.
        if (consentDialog != null && consentDialog.isShowing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.privacy, null);
        builder.setView(dialogLayout).setCancelable(false);

        consentDialog = builder.create();
        consentDialog.show();
        // A transparent window leaves only the privacy layout's own background visible.
        consentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ((Button) dialogLayout.findViewById(R.id.accept_policy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before consent is saved and ads are set up.
                consentDialog.cancel();
                ConsentInformation.getInstance(getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED);
                loadSelectedAds();
            }
        });
        ((TextView) dialogLayout.findViewById(R.id.consent)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app can open the policy link, a toast is shown instead of starting the
                // intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfig.privacyPolicyUrl));
                if (canResolveIntent(intent))
                    startActivity(intent);
                else
                    Toast.makeText(getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Looks up the six menu buttons and gives each its click action; called once from onCreate
     * after the layout is set.
     */
    public final void bindButtons() {
        startButton = findViewById(R.id.start_tips);
        favouriteButton = findViewById(R.id.fav_tips);
        moreButton = findViewById(R.id.more_tips);
        exitButton = findViewById(R.id.exit_tips);
        rateButton = findViewById(R.id.rate_us);
        settingButton = findViewById(R.id.setting);


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressImage(startButton, R.drawable.play_p, R.drawable.play);
                playClickSoundIfEnabled();
                startActivity(new Intent(getApplicationContext(), ListActivity.class));
                // Runs after the next screen is started, so a loaded interstitial appears over it;
                // with none loaded, the click just opens the list.
                showInterstitial();
            }
        });
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressImage(favouriteButton, R.drawable.favourite_p, R.drawable.favourite);
                playClickSoundIfEnabled();
                startActivity(new Intent(getApplicationContext(), ListActivity_favourite.class));
                showInterstitial();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSoundIfEnabled();
                pressImage(moreButton, R.drawable.more_tips_p, R.drawable.more_tips);
                try {
                    // The market: link opens the store app's search for the developer's apps. If
                    // no app handles it, ActivityNotFoundException falls back to the store's web
                    // page.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + AdConfig.developerName));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + AdConfig.developerName)));
                }
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSoundIfEnabled();
                pressImage(exitButton, R.drawable.exit_p, R.drawable.exit);
                // Music is stopped explicitly before finish() closes the menu.
                FxHandler.stopMusic();
                finish();
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressView(rateButton);
                playClickSoundIfEnabled();
                try {
                    // Opens this app's own store listing, named by getPackageName(), with the same
                    // fallback from the store app to the web page as the more button.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressView(settingButton);
                playClickSoundIfEnabled();
                startActivity(new Intent(getApplicationContext(), Setting.class));
            }
        });
    }

    /**
     * Shows the interstitial of the configured network only when it has finished loading;
     * otherwise the call does nothing, so callers need no check of their own.
     */
    public void showInterstitial() {
        if (AdConfig.adNetwork.equals(adNetworkAdmob)){
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }else if (AdConfig.adNetwork.equals(adNetworkFacebook)){
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                fbInterstitialAd.show();
            }
        }

    }

    /// Sound method

    public final void playClickSoundIfEnabled() {
        // The sound setting is read on each click, so a change made in Setting applies at once.
        if (SettingsPrefs.isSoundOn(getApplicationContext())){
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
        // thread, the main thread for clicks, which gives a brief press flash.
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
     * The same press effect for views without a pressed image: the view is scaled to 90% and
     * restored to full size after 60 ms.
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
