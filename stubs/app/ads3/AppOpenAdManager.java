package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.FullScreenAdListener;

/** Stand-in for the AdMob app-open ad manager: no ad is ever filled. */
public class AppOpenAdManager extends NoFillAdManager {
    private static final AppOpenAdManager instance = new AppOpenAdManager();

    private AppOpenAdManager() {
        super(AdType.FULL_OPEN_ADS_ADMOB, AdType.FULL_OPEN_ADS_ADMOB);
    }

    public static AppOpenAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadAd(Activity activity, String adId, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void showAd(Activity activity, String adId, FullScreenAdListener listener) {
        noFullAd(listener);
    }
}
