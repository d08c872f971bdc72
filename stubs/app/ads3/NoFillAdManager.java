package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;

/**
 * Stand-in base for the ad-network managers that app.ads2.AdEngine calls: every request answers at
 * once, through the listener it is given, that no ad was filled. A show with nothing loaded fails
 * the same way.
 */
abstract class NoFillAdManager {
    private final AdType bannerType;
    private final AdType fullType;

    NoFillAdManager(AdType bannerType, AdType fullType) {
        this.bannerType = bannerType;
        this.fullType = fullType;
    }

    void noAd(AdErrorListener listener) {
        listener.onAdFailed(bannerType, "no fill");
    }

    void noFullAd(FullScreenAdListener listener) {
        listener.onFullAdFailed(fullType, "no fill");
    }
}
