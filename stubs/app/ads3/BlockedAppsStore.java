package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/**
 * Stand-in for the in-house ad manager, which app.ads2.AdEngine reaches under this name (not the
 * app.nordalor store of the same name): no ad is ever filled.
 */
public class BlockedAppsStore extends NoFillAdManager {

    public BlockedAppsStore() {
        super(AdType.ADS_INHOUSE, AdType.FULL_ADS_INHOUSE);
    }

    public void loadTopBanner(Activity activity, String key, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadBottomBanner(Activity activity, String key, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadBannerRectangle(Activity activity, String key, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeLarge(Activity activity, String key, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeMedium(Activity activity, String key, AdErrorListener listener) {
        noAd(listener);
    }

    public void showFullAd(Activity activity, String key, String source, String link, FullScreenAdListener listener) {
        noFullAd(listener);
    }
}
