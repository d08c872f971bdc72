package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/**
 * Stand-in for the in-house ad manager that app.ads2.AdEngine calls: no ad is ever filled.
 */
public class InhouseAdManager extends NoFillAdManager {

    public InhouseAdManager() {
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
