/*
 * Shows a single-column list of chapters built from the parallel title and image arrays in
 * AdConfig, where each row can be marked as a favourite or tapped to open Detail_activity.
 * onCreate first sets up ads for whichever network AdConfig.adNetwork names, then builds the views
 * and the inner ChapterAdapter. The adapter reads FavouritesStore again on every bind and every
 * toggle, and matches rows by a key built from title, position and image resource. Opening a
 * chapter also tries to show an interstitial from the same network that loadAd chose.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import config.AdConfig;

import data.FavouriteItem;
import data.FavouritesStore;

import java.util.ArrayList;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;
import net.ralrizo.guide.reliable.delivery.service.tips.Helper.FxHandler;

import prefs.SettingsPrefs;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class ListActivity extends AppCompatActivity {

    /**
     * Filled from the store once in initViews and passed to the adapter; the adapter later
     * reassigns its own field from the store, so toggles never refresh this list.
     */
    public ArrayList<FavouriteItem> favourites = new ArrayList<>();
    public ImageView backButton;
    public RecyclerView recyclerView;
    public ChapterAdapter adapter;
    public FavouritesStore favouritesStore;

    // GMS ads

    public com.google.android.gms.ads.AdView bannerAd;
    public com.google.android.gms.ads.InterstitialAd interstitialAdMob;

    // FB ads

    public AdView adView;
    public InterstitialAd interstitialAd;

    /**
     * Both names are compared with AdConfig.adNetwork in loadAd and showInterstitial; a value
     * equal to neither leaves every ad field null, so no ads load, none are shown and onDestroy
     * has nothing to release.
     */
    public String primaryAdNetwork = "admob";
    public String secondaryAdNetwork = "facebook";
    public RelativeLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);

        // Ads are set up before the list, and loadAd catches any exception from the SDK setup, so
        // initViews still runs if ad loading throws.
        loadAd();

        initViews();
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Loads at most one network; the AdMob check runs first, so only one branch can run.
     * Exceptions are printed and swallowed so that a failing SDK does not stop the activity from
     * starting.
     */
    public void loadAd() {

        if (AdConfig.adNetwork.equals(primaryAdNetwork)) {
            try {
                loadAdMob();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AdConfig.adNetwork.equals(secondaryAdNetwork)) {
            try {
                loadFacebookAds();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    public void loadAdMob() {

        MobileAds.initialize(this);

        adContainer = findViewById(R.id.relative_adView);

        // The banner is created with the application context and given its size and unit id, then
        // attached to adContainer before it is asked to load.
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


        interstitialAdMob = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdMob.setAdUnitId(AdConfig.admobInterstitialId);

        // The interstitial is requested as soon as the activity starts so that one may be ready by
        // the first card tap; showInterstitial checks isLoaded and skips it otherwise.
        interstitialAdMob.loadAd(new AdRequest.Builder().build());

        interstitialAdMob.setAdListener(new com.google.android.gms.ads.AdListener() {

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
                // Requests a fresh interstitial after the user closes one, so the next chapter tap
                // has an ad to show.
                interstitialAdMob.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    /**
     * Plays the click sound only when the sound setting in SettingsPrefs is on; the back button
     * reaches it through the static playClick helper.
     */
    public final void playClickSound() {
        if (SettingsPrefs.isSoundOn(getApplicationContext())) {
            FxHandler.playSound(getApplicationContext(), R.raw.click);
        }
    }

    public void loadFacebookAds() {

        // Mirrors loadAdMob for Facebook: initialize the SDK, attach and load a 50 dp banner, then
        // create and load an interstitial that reloads itself when dismissed.
        AudienceNetworkAds.initialize(this);

        adContainer = findViewById(R.id.relative_adView);

        // Instantiate an AdView object.
        adView = new AdView(this, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });


        interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialId);
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            // Loads the next interstitial once the current one is dismissed, matching the AdMob
            // onAdClosed behaviour.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd();

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // load the ad
        interstitialAd.loadAd();


    }

    public final void initViews() {
        backButton = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        favouritesStore = new FavouritesStore(this);
        favourites = favouritesStore.getFavourites();

        // The adapter receives the application context rather than the activity, which is why the
        // card click must add FLAG_ACTIVITY_NEW_TASK to start Detail_activity.
        adapter = new ChapterAdapter(getApplicationContext(), AdConfig.chapterTitles, AdConfig.chapterImages, favouritesStore, favourites);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the press feedback and click sound before finish; the 60 ms scale reset is
                // posted to a Handler and can run after closing has begun.
                animateView(ListActivity.this, backButton);
                playClick(ListActivity.this);

                finish();

            }
        });


    }

    /**
     * Binds one row per entry of chapterTitles, showing a 1-based counter, the title, the image
     * and a favourite toggle; favourite state comes from a fresh favouritesStore read rather than
     * from the list passed in.
     */
    public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterHolder> {

        public int[] chapterImages;
        public String[] chapterTitles;
        public FavouritesStore favouritesStore;
        public ArrayList<FavouriteItem> favourites;

        public Context context;


        public ChapterAdapter(Context context, String[] chapterTitles, int[] chapterImages, FavouritesStore favouritesStore, ArrayList<FavouriteItem> favourites) {
            this.context = context;
            this.chapterTitles = chapterTitles;
            this.chapterImages = chapterImages;
            this.favouritesStore = favouritesStore;
            this.favourites = favourites;
        }

        public final void playClickSound() {
            if (SettingsPrefs.isSoundOn(context)) {
                FxHandler.playSound(context, R.raw.click);
            }
        }

        @Override
        public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChapterHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final ChapterHolder holder, final int position) {
            // Titles are indexed directly, since getItemCount equals their length; images wrap
            // through the modulo, so with 5 titles and 3 images, position 4 uses image index 1.
            // chapterImages must be non-empty, or the modulo throws ArithmeticException.
            final String title = chapterTitles[position % chapterTitles.length];
            final int imageRes = chapterImages[position % chapterImages.length];

            // Both branches set the icon, so a recycled holder always shows the stored state for
            // its new row.
            if (isFavourite(title, position, imageRes)) {
                holder.favouriteButton.setImageResource(R.drawable.fav_tips);
            } else {
                holder.favouriteButton.setImageResource(R.drawable.unfav_tips);
            }

            holder.counterView.setText(String.valueOf(position + 1));
            holder.titleView.setText(title);
            holder.imageView.setImageResource(imageRes);


            holder.favouriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playClickSound();
                    // State is checked again at click time instead of relying on the icon; the
                    // icon flips at once, the store is updated under the same title, position and
                    // image, and notifyDataSetChanged rebinds every row from the store.
                    if (isFavourite(title, position, imageRes)) {
                        holder.favouriteButton.setImageResource(R.drawable.unfav_tips);
                        favouritesStore.removeFavourite(title, position, imageRes);
                        favourites = favouritesStore.getFavourites();
                        notifyDataSetChanged();
                        Toast.makeText(context, "remove chapter " + String.valueOf(position + 1) + " from favourite", Toast.LENGTH_SHORT).show();

                    } else {
                        holder.favouriteButton.setImageResource(R.drawable.fav_tips);
                        favouritesStore.addFavourite(title, position, imageRes);
                        favourites = favouritesStore.getFavourites();
                        notifyDataSetChanged();

                        Toast.makeText(context, "Add chapter " + String.valueOf(position + 1) + " to favourite", Toast.LENGTH_SHORT).show();

                    }
                    notifyDataSetChanged();
                }
            });

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The extra is the 0-based adapter position; the favourites screen sends the
                    // chapter value it reads from the store under the same key.
                    Intent intent = new Intent(context, Detail_activity.class);
                    intent.putExtra(Detail_activity.POSITION, position);
                    // Required because context here is the application context, and an activity
                    // can only be started from it in a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    playClickSound();

                    context.startActivity(intent);

                    // Called after startActivity; if no interstitial has loaded yet, nothing is
                    // shown and navigation is unaffected.
                    showInterstitial();

                }
            });


        }

        @Override
        public int getItemCount() {
            // The count comes from the titles alone; images are reused in a cycle by the modulo in
            // onBindViewHolder.
            return chapterTitles.length;
        }

        /**
         * Reloads favourites from the store and returns true when any item's key equals title,
         * chapterNumber and imageRes concatenated as strings; for title "Intro", position 0 and
         * image resource 42 the key sought is "Intro042". A null list from the store gives false.
         */
        public final boolean isFavourite(String title, int chapterNumber, int imageRes) {
            boolean contain_item = false;
            favourites = favouritesStore.getFavourites();

            if (favourites != null) {
                for (int i = 0; i < favourites.size(); i++) {
                    if (favourites.get(i).getKey().equals(title + chapterNumber + imageRes)) {
                        contain_item = true;
                    }
                }

            }
            return contain_item;
        }

        public class ChapterHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView counterView;
            public ImageView imageView;
            public ImageView favouriteButton;
            public CardView cardView;

            public ChapterHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.items, parent, false));
                this.titleView = itemView.findViewById(R.id.chapter_title);
                this.counterView = itemView.findViewById(R.id.chapter_counter);
                this.cardView = itemView.findViewById(R.id.chapterView);
                this.imageView = itemView.findViewById(R.id.chapter_img);
                this.favouriteButton = itemView.findViewById(R.id.chater_favourit);


            }
        }
    }


    /**
     * Shows the interstitial of the network chosen in loadAd only when it exists and has loaded;
     * otherwise it returns without waiting.
     */
    public void showInterstitial() {

        if (AdConfig.adNetwork.equals(primaryAdNetwork)) {

            if (interstitialAdMob != null && interstitialAdMob.isLoaded()) {
                interstitialAdMob.show();
            }

        } else if (AdConfig.adNetwork.equals(secondaryAdNetwork)) {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }

        }


    }

    public static void playClick(ListActivity activity) {
        activity.playClickSound();
    }

    public static void animateView(ListActivity activity, View view) {

        activity.pressAnimation(view);
    }

    // Briefly shrinks the view to give press feedback
    public final void pressAnimation(final View view) {
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
        // new Handler() binds to the calling thread's looper, which is the main thread when called
        // from a click listener, and restores full scale 60 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setScaleX(1f);
                view.setScaleY(1f);
            }
        }, 60);
    }

}
