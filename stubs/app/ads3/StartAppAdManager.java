package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/**
 * Stand-in for the StartApp ad manager that app.ads2.AdEngine calls: no ad is ever filled.
 */
public class StartAppAdManager extends NoFillAdManager {
    private static final StartAppAdManager instance = new StartAppAdManager();

    private StartAppAdManager() {
        super(AdType.ADS_STARTUP, AdType.FULL_ADS_STARTUP);
    }

    public static StartAppAdManager getInstance(Activity activity, String adId) {
        return instance;
    }

    public void loadBanner(Activity activity, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeLarge(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeMedium(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadFullAd(FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void showFullAd(Activity activity, int adId, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }
}
