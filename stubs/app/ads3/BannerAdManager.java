package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;

/** Stand-in for the AdMob banner manager: no ad is ever filled. */
public class BannerAdManager extends NoFillAdManager {
    private static final BannerAdManager instance = new BannerAdManager();

    private BannerAdManager() {
        super(AdType.ADS_ADMOB, AdType.FULL_ADS_ADMOB);
    }

    public static BannerAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }
}
