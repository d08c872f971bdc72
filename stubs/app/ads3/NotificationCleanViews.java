package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/**
 * Stand-in for the Facebook ad manager, which app.ads2.AdEngine reaches under this name (not the
 * app.nordalor view holder of the same name): no ad is ever filled, so there is none to clear.
 */
public class NotificationCleanViews extends NoFillAdManager {
    private static final NotificationCleanViews instance = new NotificationCleanViews();

    private NotificationCleanViews() {
        super(AdType.ADS_FACEBOOK, AdType.FULL_ADS_FACEBOOK);
    }

    public static NotificationCleanViews getInstance() {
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
