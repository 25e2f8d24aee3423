/*
 * Lists the chapters saved in FavouritesStore, lets each one be removed or opened in
 * Detail_activity, and shows an empty-state layout when none are stored. initRecycler rebuilds the
 * whole list and runs from onCreate and again from every onResume, so favourites changed on other
 * screens appear on return. The inner FavouriteAdapter reads the store again on every bind and
 * after every delete, and bases its item count on that list. Ad setup and interstitial display
 * follow the same AdConfig.adNetwork choice as the chapter list screen.
 */
package net.ralrizo.guide.reliable.delivery.service.tips.Acitvities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ListActivity_favourite extends AppCompatActivity {



    public ImageView backButton;
    public RecyclerView recyclerView;
    public ArrayList<FavouriteItem> favourites = new ArrayList<>();
    public FavouriteAdapter adapter;
    public FavouritesStore favouritesStore;
    /**
     * Empty-state layout; initRecycler and the delete listener make it visible when the store
     * holds no favourites, and initRecycler hides it otherwise.
     */
    public LinearLayout emptyView;

    // GMS ads

    public com.google.android.gms.ads.AdView bannerAd;
    public com.google.android.gms.ads.InterstitialAd interstitialAdMob;

    // FB ads

    public AdView adView;
    public InterstitialAd interstitialAd;

    public String primaryAdNetwork = "admob";
    public String secondaryAdNetwork = "facebook";
    public RelativeLayout adContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);

        // Ads are requested before the views, and loadAd catches SDK exceptions, so the back
        // button and list are still set up if ad loading throws.
        loadAd();
        backButton = findViewById(R.id.back);
        emptyView = findViewById(R.id.emptyFav);

        // The back button plays the click sound through the static helper and closes the screen,
        // without the press animation used on the chapter list.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClick(ListActivity_favourite.this);
                finish();

            }
        });

        initRecycler();

    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        if (interstitialAd != null) interstitialAd.destroy();
        super.onDestroy();
    }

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
        // initRecycler runs before super.onResume so that the list is rebuilt from the store each
        // time the screen returns; on first launch this repeats the build already done in
        // onCreate.
        initRecycler();
        super.onResume();


    }

    public void loadAdMob() {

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


        interstitialAdMob = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdMob.setAdUnitId(AdConfig.admobInterstitialId);

        // Requested at startup so an ad may be ready for the first card tap; showInterstitial
        // skips it until isLoaded is true.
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
                // A new interstitial is requested once the user closes the current one, ready for
                // the next chapter opened.
                interstitialAdMob.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    public final void playClickSound() {
        if (SettingsPrefs.isSoundOn(getApplicationContext())) {
            FxHandler.playSound(getApplicationContext(), R.raw.click);
        }
    }

    public void loadFacebookAds() {

        AudienceNetworkAds.initialize(this);
        // Same Facebook setup as the chapter list: a banner of height 50 is added to adContainer
        // and loaded, then an interstitial is created, given a listener and loaded.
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

            // Loads the next interstitial as soon as this one is dismissed.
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


            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        interstitialAd.loadAd();


    }

    /**
     * Creates a new FavouritesStore and reads a fresh list on each call. A new adapter is built
     * and attached only when that list has items; in the empty branch the recycler keeps whatever
     * adapter it already had, and only the empty view changes.
     */
    public final void initRecycler() {
        recyclerView = findViewById(R.id.recyclerView_fav);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setHasFixedSize(true);
        favouritesStore = new FavouritesStore(this);
        favourites = favouritesStore.getFavourites();

        if (favourites.size() > 0) {
            adapter = new FavouriteAdapter(getApplicationContext(), favouritesStore, favourites);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);


        } else {
            emptyView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Starts from the list handed over by initRecycler but replaces it with a store read on every
     * bind and delete, so rows show what the store holds at bind time.
     */
    public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteHolder> {
        public ArrayList<FavouriteItem> favourites;
        public FavouritesStore favouritesStore;
        public Context context;


        public FavouriteAdapter(Context context, FavouritesStore favouritesStore, ArrayList<FavouriteItem> favourites) {
            this.context = context;
            this.favouritesStore = favouritesStore;
            this.favourites = favourites;


        }

        public final void playClickSound() {
            if (SettingsPrefs.isSoundOn(context)) {
                FxHandler.playSound(context, R.raw.click);
            }
        }

        @Override
        public FavouriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FavouriteHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(final FavouriteHolder holder, final int position) {

            // Re-reading the store here also refreshes the field that getItemCount uses.
            favourites = favouritesStore.getFavourites();
            // Chapter and image are stored as strings and must parse as decimal ints, or
            // Integer.parseInt throws NumberFormatException. The chapter is shown plus one, so a
            // stored "2" appears as counter 3.
            final int chapterNumber = Integer.parseInt(favourites.get(position).getChapter());

            final int imageRes = Integer.parseInt(favourites.get(position).getImage());
            final String title = favourites.get(position).getTitle();

            holder.titleView.setText(title);
            holder.counterView.setText(String.valueOf(chapterNumber + 1));
            holder.titleView.setText(title);
            holder.imageView.setImageResource(imageRes);


            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playClickSound();
                    // Removes the entry with the title, chapter and image bound to this row,
                    // reloads the list and rebinds all rows; when that was the last favourite, the
                    // activity's empty view is made visible.
                    if (favourites.size() > 0) {
                        favouritesStore.removeFavourite(title, chapterNumber, imageRes);
                        favourites = favouritesStore.getFavourites();
                        notifyDataSetChanged();
                        if (favourites.size() == 0) emptyView.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Delete chapter " + String.valueOf(chapterNumber + 1) + " from favourite", Toast.LENGTH_SHORT).show();
                    }
                    notifyDataSetChanged();

                }
            });


            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Detail_activity.class);
                    // Sends the stored chapter number under the same POSITION key the chapter list
                    // uses for its 0-based position.
                    intent.putExtra(Detail_activity.POSITION, chapterNumber);
                    // Required because the adapter's context is the application context, not an
                    // activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    playClickSound();

                    context.startActivity(intent);

                    // Shown after the detail screen is started, and only if an interstitial has
                    // already loaded.
                    showInterstitial();

                }
            });


        }

        @Override
        public int getItemCount() {
            // Uses the list last refreshed by a bind or a delete, not a fresh store read.
            return favourites.size();
        }

        public class FavouriteHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView counterView;
            public ImageView imageView;
            public ImageView deleteButton;
            public CardView cardView;

            public FavouriteHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.items_fav, parent, false));
                this.titleView = itemView.findViewById(R.id.chapter_title);
                this.counterView = itemView.findViewById(R.id.chapter_counter);
                this.cardView = itemView.findViewById(R.id.chapterView);
                this.imageView = itemView.findViewById(R.id.chapter_img);
                this.deleteButton = itemView.findViewById(R.id.chapter_delet);


            }
        }
    }

    /**
     * Delegates to playClickSound on the given activity so the back button listener can use it.
     */
    public static void playClick(ListActivity_favourite favouriteActivity) {
        favouriteActivity.playClickSound();
    }

    /**
     * Shows the interstitial of the network chosen in loadAd only when it exists and has loaded;
     * otherwise it does nothing.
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
}
