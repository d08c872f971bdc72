package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/**
 * Stand-in for the Facebook ad manager that app.ads2.AdEngine calls: no ad is ever filled, so there
 * is none to clear.
 */
public class FacebookAdManager extends NoFillAdManager {
    private static final FacebookAdManager instance = new FacebookAdManager();

    private FacebookAdManager() {
        super(AdType.ADS_FACEBOOK, AdType.FULL_ADS_FACEBOOK);
    }

    public static FacebookAdManager getInstance() {
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadBannerRectangle(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNative(Activity activity, boolean large, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadFullAd(String adId, Activity activity, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void showFullAd(String adId, Activity activity, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void clearAds() {
    }
}
