package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/** Stand-in for the AppLovin ad manager: no ad is ever filled. */
public class AppLovinAdManager extends NoFillAdManager {
    private static final AppLovinAdManager instance = new AppLovinAdManager();

    private AppLovinAdManager() {
        super(AdType.ADS_APPLOVIN, AdType.FULL_ADS_APPLOVIN);
    }

    public static AppLovinAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadBanner(Activity activity, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadBannerRectangle(Activity activity, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeLarge(Activity activity, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeMedium(Activity activity, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadFullAd(Activity activity, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void showFullAd(Activity activity, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }
}
