/*
 * Shows one chapter of tips, chosen by the int extra POSITION, and offers a button that opens
 * another app. onCreate binds views, sets a preview image and heading from the position, wires the
 * two buttons, then fills six titles and six images through chapter. Both click handlers share
 * pressAnimation and playClickSound. The open button launches the package named by a string
 * resource when it is installed; otherwise it tries showAd and shows a toast. onDestroy releases
 * the ad objects.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import config.AdConfig;
import prefs.SettingsPrefs;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;
import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import com.google.android.gms.ads.BannerAdView;
import com.google.android.gms.ads.FullScreenAd;

public class Detail_activity extends AppCompatActivity {

    public ImageView openGame;
    public ImageView back;
    public TextView chapter_title, chapter_1, chapter_2, chapter_3, chapter_4, chapter_5, chapter_6,chapter_detail;
    public ImageView chapImg_1, chapImg_2, chapImg_3, chapImg_4, chapImg_5, chapImg_6,previewImage;
    public FullScreenAd rewardedAd;
    /**
     * Compared against AdConfig.adNetwork in showAd to choose which ad object to show.
     */
    public String admob_network = "admob";
    public String facebook_network = "facebook";
    public BannerAdView NativeAdvanced;
    public InterstitialAd interstitialAd;
    /**
     * The chapter index from the intent, 0 when the extra is absent; chapter fills content only
     * for 0 to 4.
     */
    public int position;

    /**
     * The intent extra key that onCreate reads for the chapter index.
     */
    public static String POSITION = "position";

    /**
     * Maps positions 0 to 4 onto the string and drawable resources of chapters 1 to 5. Any other
     * value matches no case, so the titles and images keep whatever the layout defines.
     */
    public final void chapter(int position) {
        switch (position) {
            case 0:
                setChapterTitles(
                        R.string.chapter1_title,
                        R.string.chapter1_1,
                        R.string.chapter1_2,
                        R.string.chapter1_3,
                        R.string.chapter1_4,
                        R.string.chapter1_5,
                        R.string.chapter1_6
                );
                setChapterImages(
                        R.drawable.chapter1_1,
                        R.drawable.chapter1_2,
                        R.drawable.chapter1_3,
                        R.drawable.chapter1_4,
                        R.drawable.chapter1_5,
                        R.drawable.chapter1_6
                );
                break;
            case 1:
                setChapterTitles(
                        R.string.chapter2_title,
                        R.string.chapter2_1,
                        R.string.chapter2_2,
                        R.string.chapter2_3,
                        R.string.chapter2_4,
                        R.string.chapter2_5,
                        R.string.chapter2_6
                );
                setChapterImages(
                        R.drawable.chapter2_1,
                        R.drawable.chapter2_2,
                        R.drawable.chapter2_3,
                        R.drawable.chapter2_4,
                        R.drawable.chapter2_5,
                        R.drawable.chapter2_6
                );
                break;
            case 2:
                setChapterTitles(
                        R.string.chapter3_title,
                        R.string.chapter3_1,
                        R.string.chapter3_2,
                        R.string.chapter3_3,
                        R.string.chapter3_4,
                        R.string.chapter3_5,
                        R.string.chapter3_6
                );
                setChapterImages(
                        R.drawable.chapter3_1,
                        R.drawable.chapter3_2,
                        R.drawable.chapter3_3,
                        R.drawable.chapter3_4,
                        R.drawable.chapter3_5,
                        R.drawable.chapter3_6
                );
                break;
            case 3:
                setChapterTitles(
                        R.string.chapter4_title,
                        R.string.chapter4_1,
                        R.string.chapter4_2,
                        R.string.chapter4_3,
                        R.string.chapter4_4,
                        R.string.chapter4_5,
                        R.string.chapter4_6
                );
                setChapterImages(
                        R.drawable.chapter4_1,
                        R.drawable.chapter4_2,
                        R.drawable.chapter4_3,
                        R.drawable.chapter4_4,
                        R.drawable.chapter4_5,
                        R.drawable.chapter4_6
                );
                break;
            case 4:
                setChapterTitles(
                        R.string.chapter5_title,
                        R.string.chapter5_1,
                        R.string.chapter5_2,
                        R.string.chapter5_3,
                        R.string.chapter5_4,
                        R.string.chapter5_5,
                        R.string.chapter5_6
                );
                setChapterImages(
                        R.drawable.chapter5_1,
                        R.drawable.chapter5_2,
                        R.drawable.chapter5_3,
                        R.drawable.chapter5_4,
                        R.drawable.chapter5_5,
                        R.drawable.chapter5_6
                );
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_tips);
        // A missing extra gives 0, the first chapter.
        position = getIntent().getIntExtra(POSITION, 0);

        back = findViewById(R.id.back);
        chapter_detail = findViewById(R.id.chapter_detail);
        previewImage = findViewById(R.id.preview_img_detail);
        openGame = findViewById(R.id.openGame);
        // The modulo wraps the position onto the image list; for example, position 7 with 5 images
        // picks index 2.
        previewImage.setImageResource(AdConfig.previewImages[position % AdConfig.previewImages.length]);
        // The number shown is position + 1, so position 0 displays 1.
        chapter_detail.setText(getString(R.string.chapter_detail) + " " + (position + 1));
        openGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Press feedback and sound run first, before any launch or ad.
                pressAnimation(openGame);
                playClickSound();
                // Only an installed package is launched; otherwise showAd runs before the toast,
                // whatever state the ad is in.
                if (isPackageInstalled(getString(R.string.pkg_bendy))) {
                    launchOrOpenStore(getString(R.string.pkg_bendy));
                } else {
                    showAd();
                    Toast.makeText(
                            getApplicationContext(),
                            getString(R.string.pkg_name) + " Not Installing",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pressAnimation(back);
                playClickSound();
                Detail_activity.this.finish();
            }
        });
        // Views must be bound before chapter runs, because its setters write straight into these
        // fields.
        bindChapterViews();
        chapter(position);
    }

    public final void playClickSound() {
        // The click sound plays only when the stored sound setting is on; both click handlers call
        // this.
        if (SettingsPrefs.isSoundOn(getApplicationContext())) {
            FxHandler.playSound(getApplicationContext(), R.raw.click);
        }
    }

    @Override
    public void onDestroy() {
        // Ad objects are released before super.onDestroy, and each is null-checked so an absent
        // one is skipped.
        if (NativeAdvanced!=null) {
            NativeAdvanced.destroy();
        }
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Looks up the seven text views and six image views that setChapterTitles and setChapterImages
     * write into; calling those setters before this would hit null fields.
     */
    public final void bindChapterViews() {
        chapter_title = findViewById(R.id.chapter_title);
        chapter_1 = findViewById(R.id.chapter_1);
        chapter_2 = findViewById(R.id.chapter_2);
        chapter_3 = findViewById(R.id.chapter_3);
        chapter_4 = findViewById(R.id.chapter_4);
        chapter_5 = findViewById(R.id.chapter_5);
        chapter_6 = findViewById(R.id.chapter_6);

        chapImg_1 = findViewById(R.id.chapImg_1);
        chapImg_2 = findViewById(R.id.chapImg_2);
        chapImg_3 = findViewById(R.id.chapImg_3);
        chapImg_4 = findViewById(R.id.chapImg_4);
        chapImg_5 = findViewById(R.id.chapImg_5);
        chapImg_6 = findViewById(R.id.chapImg_6);
    }

    public void showAd() {
        // adNetwork picks the ad type. An ad is shown only if its object exists and reports itself
        // loaded, and any other network value shows nothing.
        if (AdConfig.adNetwork.equals(admob_network)) {
            if (rewardedAd != null) {
                if (rewardedAd.isLoaded()) {
                    rewardedAd.show();
                }
            }
        } else if (AdConfig.adNetwork.equals(facebook_network)) {
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }

    public final void launchOrOpenStore(String pkgName) {
        // Opens the package's launch activity with a store details URI as data; if no activity
        // handles it, the store's web page opens instead. A package with no launch activity gets a
        // plain view of that URI.
        Intent intent = getPackageManager().getLaunchIntentForPackage(pkgName);
        if (intent == null) intent = new Intent(Intent.ACTION_VIEW);
        // setData puts the store URI on the intent, whether it came from the launch lookup or was
        // created just above.
        intent.setData(Uri.parse("market://details?id=" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName)));
        }
    }

    // Set Chapter Titles
    public final void setChapterTitles(int title, int chap1, int chap2, int chap3, int chap4, int chap5, int chap6) {
        // Each argument is a string resource id. The first goes to the title view, and the rest go
        // to chapter_1 through chapter_6 in order.
        chapter_title.setText(getString(title));
        chapter_1.setText(getString(chap1));
        chapter_2.setText(getString(chap2));
        chapter_3.setText(getString(chap3));
        chapter_4.setText(getString(chap4));
        chapter_5.setText(getString(chap5));
        chapter_6.setText(getString(chap6));
    }

    // Set Chapter Images
    public final void setChapterImages(int img1, int img2, int img3, int img4, int img5, int img6) {
        // The arguments are drawable resource ids, applied in order to chapImg_1 through
        // chapImg_6.
        chapImg_1.setImageResource(img1);
        chapImg_2.setImageResource(img2);
        chapImg_3.setImageResource(img3);
        chapImg_4.setImageResource(img4);
        chapImg_5.setImageResource(img5);
        chapImg_6.setImageResource(img6);
    }

    public final boolean isPackageInstalled(String packageName) {
        PackageManager pm = this.getPackageManager();
        try {
            // Returns true when the package manager knows the name. The returned info is
            // discarded, and a missing package shows up only as NameNotFoundException.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shrinks the view to 90 percent and restores it after 60 ms to give a press effect; repeated
     * taps within that window each post their own reset.
     */
    public final void pressAnimation(final View view) {
        view.setScaleX(0.9f);  // Press effect on X-axis
        view.setScaleY(0.9f);  // Press effect on Y-axis
        // new Handler() binds to the calling thread's looper, here the main thread from the click
        // listeners, so the reset runs there 60 ms later.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setScaleX(1.0f);  // Reset scale for press effect on X-axis
                view.setScaleY(1.0f);  // Reset scale for press effect on Y-axis
            }
        }, 60);
    }

}
