package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/** Stand-in for the Vungle ad manager: no ad is ever filled. */
public class VungleAdManager extends NoFillAdManager {
    private static final VungleAdManager instance = new VungleAdManager();

    private VungleAdManager() {
        super(AdType.ADS_VUNGLE, AdType.FULL_ADS_VUNGLE);
    }

    public static VungleAdManager getInstance() {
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
