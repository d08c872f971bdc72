package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/** Stand-in for the AdMob banner-rectangle and full ad manager: no ad is ever filled. */
public class AdmobAdManager extends NoFillAdManager {
    private static final AdmobAdManager instance = new AdmobAdManager();

    private AdmobAdManager() {
        super(AdType.ADS_ADMOB, AdType.FULL_ADS_ADMOB);
    }

    public static AdmobAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadBannerRectangle(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadFullAd(Activity activity, String adId, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void showFullAd(Activity activity, String adId, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }
}
