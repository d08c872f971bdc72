package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/** Stand-in for the AppNext ad manager: no ad is ever filled. */
public class AppNextAdManager extends NoFillAdManager {
    private static final AppNextAdManager instance = new AppNextAdManager();

    private AppNextAdManager() {
        super(AdType.ADS_APPNEXT, AdType.FULL_ADS_APPNEXT);
    }

    public static AppNextAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadBannerRectangle(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeLarge(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeMedium(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadFullAd(Activity activity, String adId, FullScreenAdListener listener, boolean launch, boolean cache) {
        noFullAd(listener);
    }

    public void showFullAd(Activity activity, String adId, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }
}
