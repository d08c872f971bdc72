package app.ads3;

import android.app.Activity;

import app.ads2.AdType;
import app.listeners.AdErrorListener;

/** Stand-in for the AdMob mediation native ad manager: no ad is ever filled. */
public class AdmobMediationNativeManager extends NoFillAdManager {
    private static final AdmobMediationNativeManager instance = new AdmobMediationNativeManager();

    private AdmobMediationNativeManager() {
        super(AdType.ADS_ADMOB, AdType.FULL_ADS_ADMOB);
    }

    public static AdmobMediationNativeManager getInstance(Activity activity) {
        return instance;
    }

    public void loadNative(Activity activity, String adId, boolean large, AdErrorListener listener) {
        noAd(listener);
    }

    public void loadNativeRectangle(Activity activity, String adId, AdErrorListener listener) {
        noAd(listener);
    }
}
