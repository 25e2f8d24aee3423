package config;

import net.ralrizo.guide.reliable.delivery.service.Tips.R;

/**
 * The app's settings for ads, links and chapters. Every id and address here is a placeholder.
 */
public class AdConfig {

    // "admob" or "facebook"; any other value loads no ads.
    public static String adNetwork = "admob";

    public static String publisherId = "pub-0000000000000000-placeholder";
    public static String admobBannerId = "placeholder-admob-banner-id";
    public static String admobInterstitialId = "placeholder-admob-interstitial-id";
    public static String facebookBannerId = "placeholder-facebook-banner-id";
    public static String facebookInterstitialId = "placeholder-facebook-interstitial-id";

    public static String privacyPolicyUrl = "https://example.com/placeholder-privacy-policy";
    public static String developerName = "PlaceholderDeveloper";
    public static String contactEmail = "placeholder@example.com";

    // One entry a chapter.
    public static String[] chapterTitles = {"Chapter 1", "Chapter 2", "Chapter 3", "Chapter 4", "Chapter 5"};
    public static int[] chapterImages = {R.drawable.chapter1_1, R.drawable.chapter2_1, R.drawable.chapter3_1, R.drawable.chapter4_1, R.drawable.chapter5_1};
    public static int[] previewImages = {R.drawable.chapter1_2, R.drawable.chapter2_2, R.drawable.chapter3_2, R.drawable.chapter4_2, R.drawable.chapter5_2};
}
