package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/** Stand-in for the Unity ad manager: no ad is ever filled. */
public class UnityAdManager extends NoFillAdManager {
    private static final UnityAdManager instance = new UnityAdManager();

    private UnityAdManager() {
        super(AdType.ADS_UNITY, AdType.FULL_ADS_UNITY);
    }

    public static UnityAdManager getInstance(Activity activity) {
        return instance;
    }

    public void loadBanner(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadFullAd(Activity activity, String adId, FullScreenAdListener listener, boolean launch) {
        noFullAd(listener);
    }

    public void showFullAd(Activity activity, String adId, FullScreenAdListener listener) {
        noFullAd(listener);
    }
}
