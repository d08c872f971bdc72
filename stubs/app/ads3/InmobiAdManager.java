package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/** Stand-in for the InMobi ad manager: no ad is ever filled (AdType names no InMobi type). */
public class InmobiAdManager extends NoFillAdManager {
    private static final InmobiAdManager instance = new InmobiAdManager();

    private InmobiAdManager() {
        super(null, null);
    }

    public static InmobiAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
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
