/*
 * Picks, for each ad slot, one network manager from a provider list held in static AppSettings
 * fields, then forwards the load or show call with that entry's adId and the caller's listener.
 * Each load method and its matching show method read the same list, so a full ad is loaded through
 * loadNavFullPageAd or loadLaunchFullPageAd before showFullAds or showFullAdsOnLaunch is called
 * with the same index. In most methods an unknown provider name falls back to a fixed Admob id
 * from AppSettings, while the two app open methods do nothing for such a name. Only
 * loadLaunchFullPageAd tells its caller that the list has run out; the other methods just return.
 */
package app.ads2;

import android.app.Activity;

import app.listeners.AdErrorListener;
import app.listeners.FullScreenAdListener;
import app.listeners.LaunchAdCallback;

import app.config.AppConfig;
import app.settings.AppSettings;

import app.ads3.AdmobAdManager;
import app.ads3.AdmobMediationAdManager;
import app.ads3.AdmobMediationNativeManager;
import app.ads3.AdmobNativeAdManager;
import app.ads3.AppLovinAdManager;
import app.ads3.AppNextAdManager;
import app.ads3.AppOpenAdManager;
import app.ads3.BannerAdManager;
import app.ads3.InhouseAdManager;
import app.ads3.InmobiAdManager;
import app.ads3.FacebookAdManager;
import app.ads3.StartAppAdManager;
import app.ads3.UnityAdManager;
import app.ads3.VungleAdManager;
import app.ads3.AdsHelper;

import app.model.AdUnitConfig;

/**
 * Routes each ad request to one network manager, chosen by the provider name of an AdUnitConfig
 * entry. In every method, providerIndex is an index into a provider list from AppSettings, not a
 * network ad unit id. Callers step through the list to try the next provider. Provider names are compared
 * case-sensitively, and a null name makes the string switch throw NullPointerException.
 */
public class AdEngine {

    /**
     * Created on the first getInstance call. It holds no state of its own, so it only gives
     * callers one shared router.
     */
    private static AdEngine instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private AdEngine() {}

    public static AdEngine getInstance() {
        // Checked once without the lock for the common case and again inside it, so two threads
        // that both see null on the first call still create only one AdEngine between them.
        if (instance == null) {
            synchronized (AdEngine.class) {
                if (instance == null) {
                    instance = new AdEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Preloads an app open ad for the entry at providerIndex. Only the name Admob_OpenFullAds does
     * anything; any other name, or an index past the end of the list, leaves the listener
     * uncalled.
     */
    public void loadAppOpenAdsCache(Activity activity, int providerIndex, FullScreenAdListener listener) {
        // providerIndex must be zero or more. A negative value passes this size check, and get
        // then throws IndexOutOfBoundsException. The same holds in every method here.
        if(providerIndex >= AppSettings.appOpenAdProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.appOpenAdProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_OpenFullAds":
                AppOpenAdManager.getInstance(activity).loadAd(activity,item.adId,listener,true);
                break;
        }
    }

    /**
     * Loads the bottom banner for the entry at providerIndex. An index at or past the end of
     * bannerFooterProviders returns without touching the listener, so a caller that steps through
     * providers on each failure simply gets no more callbacks once the list is used up.
     */
    public void loadBannerFooter(Activity activity, int providerIndex, AdErrorListener listener) {
        if(providerIndex >= AppSettings.bannerFooterProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.bannerFooterProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_Banner":
                BannerAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Inmobi_Banner":
                InmobiAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Facebook_Banner":
                FacebookAdManager.getInstance().loadBanner(activity,item.adId,listener);
                break;
            case "Startapp_Banner":
                // StartAppAdManager takes the ad id at getInstance rather than in loadBanner.
                StartAppAdManager.getInstance(activity,item.adId).loadBanner(activity,listener);
                break;
            case "AppNext_Banner":
                AppNextAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Unity_Banner":
                UnityAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Inhouse_Banner":

                // The in-house branch ignores item.adId and passes the fixed slot key
                // bottom_banner.
                new InhouseAdManager().loadBottomBanner(activity,"bottom_banner",listener);
                break;
            case "Applovin_Banner":
                // AppLovin gets no ad id from the entry, so adId is unused for this provider.
                AppLovinAdManager.getInstance(activity).loadBanner(activity,listener);
                break;
            case "Admob_Mediation_Banner":
                AdmobMediationAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            default:
                // Unknown names load Admob with AppSettings.admobBannerId instead of item.adId.
                // For example, a provider written as admob_banner in lower case lands here,
                // because the match is case-sensitive.
                BannerAdManager.getInstance(activity).loadBanner(activity,AppSettings.admobBannerId,listener);
                break;
        }
    }

    /**
     * Routes the same way as loadBannerFooter but reads bannerHeaderProviders. The only case that
     * differs is the in-house branch, which loads the top banner slot.
     */
    public void loadBannerHeader(Activity activity, int providerIndex, AdErrorListener listener) {
        if(providerIndex >= AppSettings.bannerHeaderProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.bannerHeaderProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_Banner":
                BannerAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Inmobi_Banner":
                InmobiAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Facebook_Banner":
                FacebookAdManager.getInstance().loadBanner(activity,item.adId,listener);
                break;
            case "Startapp_Banner":
                StartAppAdManager.getInstance(activity,item.adId).loadBanner(activity,listener);
                break;
            case "AppNext_Banner":
                AppNextAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Unity_Banner":
                UnityAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            case "Inhouse_Banner":

                // Fixed key top_banner in place of the entry's adId.
                new InhouseAdManager().loadTopBanner(activity,"top_banner",listener);
                break;
            case "Applovin_Banner":
                AppLovinAdManager.getInstance(activity).loadBanner(activity,listener);
                break;
            case "Admob_Mediation_Banner":
                AdmobMediationAdManager.getInstance(activity).loadBanner(activity,item.adId,listener);
                break;
            default:
                // Same Admob fallback id as the footer banner.
                BannerAdManager.getInstance(activity).loadBanner(activity,AppSettings.admobBannerId,listener);
                break;
        }
    }

    /**
     * Loads a rectangle banner from bannerRectangleProviders. Names here end in _Rectangle, except
     * the mediation name, which ends in _Banner_Rect. A banner-list name such as Admob_Banner
     * therefore falls through to the default.
     */
    public void loadBannerRectangle(Activity activity, int providerIndex, AdErrorListener listener) {
        if(providerIndex >= AppSettings.bannerRectangleProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.bannerRectangleProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_Banner_Rectangle":
                AdmobAdManager.getInstance(activity).loadBannerRectangle(activity,item.adId,listener);
                break;
            case "Inmobi_Banner_Rectangle":
                InmobiAdManager.getInstance(activity).loadBannerRectangle(activity,item.adId,listener);
                break;
            case "Facebook_Banner_Rectangle":
                FacebookAdManager.getInstance().loadBannerRectangle(activity,item.adId,listener);
                break;
            case "Vungle_Banner_Rectangle":
                VungleAdManager.getInstance().loadBannerRectangle(activity,item.adId,listener);
                break;
            case "AppNext_Banner_Rectangle":
                AppNextAdManager.getInstance(activity).loadBannerRectangle(activity,item.adId,listener);
                break;
            case "Applovin_Banner_Rectangle":
                AppLovinAdManager.getInstance(activity).loadBannerRectangle(activity,listener);
                break;
            case "Inhouse_Banner_Rectangle":
                // The in-house branch uses the fixed key banner_rectangle and ignores adId.
                new InhouseAdManager().loadBannerRectangle(activity,"banner_rectangle",listener);
                break;
            case "Admob_Mediation_Banner_Rect":
                AdmobMediationAdManager.getInstance(activity).loadBannerRectangle(activity,item.adId,listener);
                break;
            default:
                // The fallback uses the rectangle-specific Admob id, not the plain banner id.
                AdmobAdManager.getInstance(activity).loadBannerRectangle(activity,AppSettings.admobBannerRectangleId,listener);
                break;
        }
    }

    /**
     * Loads the launch interstitial from launchFullAdProviders. Unlike the other load methods, it
     * reports an exhausted list through adCallback.onNoMoreAds, so a caller that moves to the next
     * index after each failure knows when to stop. For example, with two providers, index 2
     * triggers onNoMoreAds. Load results come through the listener from the chosen manager.
     */
    public void loadLaunchFullPageAd(Activity activity, int providerIndex, FullScreenAdListener listener, LaunchAdCallback adCallback) {
        if(providerIndex >= AppSettings.launchFullAdProviders.size()){
            adCallback.onNoMoreAds();
            return;
        }
        AdUnitConfig item = AppSettings.launchFullAdProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_FullAds":
                AdmobAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            case "Inhouse_FullAds":
                if(AdsHelper.isNetworkAvailable(activity)){
                    // In-house full ads load nothing here. Reporting loaded only means a
                    // connection exists; InhouseAdManager shows the ad later from the show
                    // methods.
                    listener.onFullAdLoaded();

                } else{
                    // The failure is tagged with AdType.FULL_ADS_INHOUSE and a fixed message, and
                    // it goes through the same listener that network failures use.
                    listener.onFullAdFailed(AdType.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Startapp_FullAds":
                // The StartApp loadFullAd call takes neither activity nor id; the id was already
                // passed to getInstance.
                StartAppAdManager.getInstance(activity,item.adId).loadFullAd(listener,true);
                break;
            case "Inmobi_Full_Ads":
                InmobiAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            case "Facebook_Full_Page_Ads":
                // FacebookAdManager takes the ad id before the activity, the reverse order of the
                // other managers.
                FacebookAdManager.getInstance().loadFullAd(item.adId,activity,listener,true);
                break;
            case "Vungle_Full_Ads":
                VungleAdManager.getInstance().loadFullAd(activity,item.adId,listener,true);
                break;
            case "AppNext_Full_Ads":
                // AppNext is the only manager given two flags. This launch path passes true, true,
                // where loadNavFullPageAd passes false, false.
                AppNextAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true,true);
                break;
            case "Applovin_Full_Ads":
                // AppLovin loads without any id from the entry.
                AppLovinAdManager.getInstance(activity).loadFullAd(activity,listener,true);
                break;
            case "Unity_Full_Ads":
                UnityAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            default:
                // Unknown names load Admob with AppSettings.admobFullAdId.
                AdmobAdManager.getInstance(activity).loadFullAd(activity,AppSettings.admobFullAdId,listener,true);
                break;
        }
    }

    /**
     * Loads a large native ad from nativeLargeProviders. An index past the end returns without
     * calling the listener.
     */
    public void loadNativeLarge(Activity activity, int providerIndex, AdErrorListener listener) {
        if(providerIndex >= AppSettings.nativeLargeProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.nativeLargeProviders.get(providerIndex);
        // Large natives pass true to the shared loadNative and medium ones pass false; the
        // FacebookAdManager takes that flag second.
        switch(item.provider){
            case "Admob_Native_Large":
                AdmobNativeAdManager.getInstance(activity).loadNative(activity,item.adId,true,listener);
                break;
            case "Facebook_Native_Large":
                FacebookAdManager.getInstance().loadNative(activity,true,item.adId,listener);
                break;
            case "Inhouse_Large":
                // The in-house branch uses the fixed key native_large.
                new InhouseAdManager().loadNativeLarge(activity,"native_large",listener);
                break;
            case "Startapp_Native_Large":
                // StartApp gets the ad id twice: once at getInstance and again in loadNativeLarge.
                StartAppAdManager.getInstance(activity,item.adId).loadNativeLarge(activity,item.adId,listener);
                break;
            case "AppNext_Native_Large":
                AppNextAdManager.getInstance(activity).loadNativeLarge(activity,item.adId,listener);
                break;
            case "Applovin_Native_Large":
                AppLovinAdManager.getInstance(activity).loadNativeLarge(activity,listener);
                break;
            case "Admob_Mediation_Native_Large":
                AdmobMediationNativeManager.getInstance(activity).loadNative(activity,item.adId,true,listener);
                break;
            default:
                // Unknown names fall back to Admob with admobNativeLargeId.
                AdmobNativeAdManager.getInstance(activity).loadNative(activity,AppSettings.admobNativeLargeId,true,listener);
                break;
        }
    }

    /**
     * Loads a medium native ad from nativeMediumProviders. loadNativeRectangle reads the same list
     * and the same names, so one configuration entry drives both slots.
     */
    public void loadNativeMedium(Activity activity, int providerIndex, AdErrorListener listener) {
        if(providerIndex >= AppSettings.nativeMediumProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.nativeMediumProviders.get(providerIndex);
        switch(item.provider){
            case "Startapp_Native_Medium":
                StartAppAdManager.getInstance(activity,item.adId).loadNativeMedium(activity,item.adId,listener);
                break;
            case "Applovin_Native_Medium":
                AppLovinAdManager.getInstance(activity).loadNativeMedium(activity,listener);
                break;
            case "Inhouse_Medium":
                // The in-house branch uses the fixed key native_medium.
                new InhouseAdManager().loadNativeMedium(activity,"native_medium",listener);
                break;
            case "Admob_Native_Medium":
                AdmobNativeAdManager.getInstance(activity).loadNative(activity,item.adId,false,listener);
                break;
            case "AppNext_Native_Medium":
                AppNextAdManager.getInstance(activity).loadNativeMedium(activity,item.adId,listener);
                break;
            case "Admob_Mediation_Native_Mid":
                AdmobMediationNativeManager.getInstance(activity).loadNative(activity,item.adId,false,listener);
                break;
            case "Facebook_Native_Medium":
                FacebookAdManager.getInstance().loadNative(activity,false,item.adId,listener);
                break;
            default:
                // Unknown names fall back to Admob with admobNativeMediumId.
                AdmobNativeAdManager.getInstance(activity).loadNative(activity,AppSettings.admobNativeMediumId,false,listener);
                break;
        }
    }

    // Native rectangle ads are served from the native medium provider list
    public void loadNativeRectangle(Activity activity, int providerIndex, AdErrorListener listener) {
        // Uses the same list and guard as loadNativeMedium. Only the Admob, Admob mediation and
        // default branches differ: they call loadNativeRectangle instead of loadNative. Every
        // other provider loads its medium native here.
        if(providerIndex >= AppSettings.nativeMediumProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.nativeMediumProviders.get(providerIndex);
        switch(item.provider){
            case "Startapp_Native_Medium":
                StartAppAdManager.getInstance(activity,item.adId).loadNativeMedium(activity,item.adId,listener);
                break;
            case "Applovin_Native_Medium":
                AppLovinAdManager.getInstance(activity).loadNativeMedium(activity,listener);
                break;
            case "Inhouse_Medium":
                new InhouseAdManager().loadNativeMedium(activity,"native_medium",listener);
                break;
            case "Admob_Native_Medium":
                AdmobNativeAdManager.getInstance(activity).loadNativeRectangle(activity,item.adId,listener);
                break;
            case "AppNext_Native_Medium":
                AppNextAdManager.getInstance(activity).loadNativeMedium(activity,item.adId,listener);
                break;
            case "Admob_Mediation_Native_Mid":
                AdmobMediationNativeManager.getInstance(activity).loadNativeRectangle(activity,item.adId,listener);
                break;
            case "Facebook_Native_Medium":
                FacebookAdManager.getInstance().loadNative(activity,false,item.adId,listener);
                break;
            default:
                AdmobNativeAdManager.getInstance(activity).loadNativeRectangle(activity,AppSettings.admobNativeMediumId,listener);
                break;
        }
    }

    /**
     * Loads the in-app interstitial from fullAdProviders, which showFullAds and showForcedFullAds
     * read at the same index. Past the end of the list it returns without any callback.
     */
    public void loadNavFullPageAd(Activity activity, int providerIndex, FullScreenAdListener listener) {
        if(providerIndex >= AppSettings.fullAdProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.fullAdProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_FullAds":
                AdmobAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            case "Inhouse_FullAds":
                // As on the launch path, only connectivity is checked; nothing is fetched.
                if(AdsHelper.isNetworkAvailable(activity)){
                    listener.onFullAdLoaded();
                } else{
                    listener.onFullAdFailed(AdType.FULL_ADS_INHOUSE, "Internet issue");
                }
                break;
            case "Startapp_FullAds":
                StartAppAdManager.getInstance(activity,item.adId).loadFullAd(listener,true);
                break;
            case "Inmobi_Full_Ads":
                InmobiAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAdManager.getInstance().loadFullAd(item.adId,activity,listener,true);
                break;
            case "Vungle_Full_Ads":
                VungleAdManager.getInstance().loadFullAd(activity,item.adId,listener,true);
                break;
            case "AppNext_Full_Ads":
                // AppNext gets false, false here, against true, true on the launch path.
                AppNextAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,false,false);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdManager.getInstance(activity).loadFullAd(activity,listener,true);
                break;
            case "Unity_Full_Ads":
                UnityAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,true);
                break;
            default:
                // Same Admob fallback id as the launch path.
                AdmobAdManager.getInstance(activity).loadFullAd(activity,AppSettings.admobFullAdId,listener,true);
                break;
        }
    }

    public void clear() {
        // Only FacebookAdManager state is cleared; the other managers keep what they loaded.
        FacebookAdManager.getInstance().clearAds();
    }



    /**
     * Shows an app open ad for the entry at providerIndex. Like loadAppOpenAdsCache, it acts only
     * on Admob_OpenFullAds, so both calls should use the same index.
     */
    public void showAppOpenAds(Activity activity, int providerIndex, FullScreenAdListener listener) {
        if(providerIndex >= AppSettings.appOpenAdProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.appOpenAdProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_OpenFullAds":
                AppOpenAdManager.getInstance(activity).showAd(activity,item.adId,listener);
                break;
        }
    }

    /**
     * Shows an interstitial from fullAdProviders. The Inmobi and Vungle branches request a load
     * right before the show. The other branches show whatever the manager already holds. The
     * default branch shows only once the full ad counter has reached fullAdCountThreshold.
     */
    public void showForcedFullAds(Activity activity, int providerIndex, FullScreenAdListener listener) {
        if(providerIndex >= AppSettings.fullAdProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.fullAdProviders.get(providerIndex);
        switch(item.provider){
            case "Startapp_FullAds":
                // The StartApp show takes the entry's adId as an int through AdsHelper.toInt, in
                // addition to the id already given at getInstance.
                StartAppAdManager.getInstance(activity,item.adId).showFullAd(activity,AdsHelper.toInt(item.adId),listener,false);
                break;
            case "Inmobi_Full_Ads":
                // For Inmobi the load is issued just before the show, and both calls pass false as
                // the final flag.
                InmobiAdManager.getInstance(activity).loadFullAd(activity,item.adId,listener,false);
                InmobiAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAdManager.getInstance().showFullAd(item.adId,activity,listener,false);
                break;
            case "Admob_FullAds":
                AdmobAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdManager.getInstance(activity).showFullAd(activity,listener,false);
                break;
            case "Inhouse_FullAds":
                // Without a connection nothing is shown and the listener gets no callback.
                if(AdsHelper.isNetworkAvailable(activity)){
                    // Source and link are copied into AppSettings before the show, and those same
                    // static fields are then passed on. Afterwards they keep the values of the
                    // last in-house entry shown.
                    AppSettings.fullAdInhouseSource = item.inhouseSource;
                    AppSettings.fullAdInhouseLink = item.inhouseLink;
                    new InhouseAdManager().showFullAd(activity,"full_ads",AppSettings.fullAdInhouseSource,AppSettings.fullAdInhouseLink,listener);
                }
                break;
            case "Vungle_Full_Ads":
                // The Vungle load gets true while the show that follows gets false.
                VungleAdManager.getInstance().loadFullAd(activity,item.adId,listener,true);
                VungleAdManager.getInstance().showFullAd(activity,item.adId,listener,false);
                break;
            case "AppNext_Full_Ads":
                AppNextAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            case "Unity_Full_Ads":
                UnityAdManager.getInstance(activity).showFullAd(activity,item.adId,listener);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            default:
                // Fallback Admob ad only once the stored counter reaches the configured threshold
                if(AdsHelper.getFullAdCount(activity)>=AdsHelper.toInt(AppSettings.fullAdCountThreshold)) {
                    // The counter is reset to 0 before showing, so the next fallback waits until
                    // the count climbs back to the threshold. For example, with threshold 3 and
                    // count 3, this call shows and the count becomes 0. Below the threshold
                    // nothing is shown and the listener is not called.
                    AdsHelper.setFullAdCount(activity, 0);
                    AdmobAdManager.getInstance(activity).showFullAd(activity,AppSettings.admobFullAdId,listener,false);
                }
                break;
        }
    }

    /**
     * Shows the interstitial preloaded by loadNavFullPageAd at the same index. Unlike
     * showForcedFullAds, the Inmobi and Vungle branches only show here, and the default branch
     * shows the Admob fallback with no counter check.
     */
    public void showFullAds(Activity activity, int providerIndex, FullScreenAdListener listener) {
        if(providerIndex >= AppSettings.fullAdProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.fullAdProviders.get(providerIndex);
        switch(item.provider){
            case "Admob_FullAds":
                AdmobAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            case "Inhouse_FullAds":
                // With no connection, nothing happens and the listener is not called.
                if(AdsHelper.isNetworkAvailable(activity)){
                    AppSettings.fullAdInhouseSource = item.inhouseSource;
                    AppSettings.fullAdInhouseLink = item.inhouseLink;
                    new InhouseAdManager().showFullAd(activity,"full_ads",AppSettings.fullAdInhouseSource,AppSettings.fullAdInhouseLink,listener);
                }
                break;
            case "Startapp_FullAds":
                StartAppAdManager.getInstance(activity,item.adId).showFullAd(activity,AdsHelper.toInt(item.adId),listener,false);
                break;
            case "Inmobi_Full_Ads":
                InmobiAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            case "Facebook_Full_Page_Ads":
                FacebookAdManager.getInstance().showFullAd(item.adId,activity,listener,false);
                break;
            case "Vungle_Full_Ads":
                VungleAdManager.getInstance().showFullAd(activity,item.adId,listener,false);
                break;
            case "AppNext_Full_Ads":
                AppNextAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            case "Applovin_Full_Ads":
                AppLovinAdManager.getInstance(activity).showFullAd(activity,listener,false);
                break;
            case "Unity_Full_Ads":
                UnityAdManager.getInstance(activity).showFullAd(activity,item.adId,listener);
                break;
            case "Admob_Mediation_Full_Ads":
                AdmobMediationAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,false);
                break;
            default:
                // Unknown names show the Admob fallback every time.
                AdmobAdManager.getInstance(activity).showFullAd(activity,AppSettings.admobFullAdId,listener,false);
                break;
        }
    }

    /**
     * Shows the launch interstitial preloaded by loadLaunchFullPageAd. Each provider call that
     * takes a final flag gets true here; Unity and in-house take no flag.
     */
    public void showFullAdsOnLaunch(Activity activity, int providerIndex, FullScreenAdListener listener) {
        // Past the end of the list it returns with no callback. The launch gate below, by
        // contrast, reports through the listener.
        if(providerIndex >= AppSettings.launchFullAdProviders.size()){
            return;
        }
        AdUnitConfig item = AppSettings.launchFullAdProviders.get(providerIndex);

        // Launch ads only after enough launches and once the counter passes its threshold
        if(AdsHelper.getLaunchCount(activity)>=AdsHelper.toInt(AppSettings.launchFullAdMinLaunchCount) && AppConfig.launchCounter > AdsHelper.toInt(AppSettings.launchFullAdMinCounter)){
            switch(item.provider){
                case "Startapp_FullAds":
                    StartAppAdManager.getInstance(activity,item.adId).showFullAd(activity,AdsHelper.toInt(item.adId),listener,true);
                    break;
                case "Inmobi_Full_Ads":
                    InmobiAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,true);
                    break;
                case "Facebook_Full_Page_Ads":
                    FacebookAdManager.getInstance().showFullAd(item.adId,activity,listener,true);
                    break;
                case "Admob_FullAds":
                    AdmobAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,true);
                    break;
                case "Unity_Full_Ads":
                    UnityAdManager.getInstance(activity).showFullAd(activity,item.adId,listener);
                    break;
                case "Applovin_Full_Ads":
                    AppLovinAdManager.getInstance(activity).showFullAd(activity,listener,true);
                    break;
                case "Inhouse_FullAds":
                    if(AdsHelper.isNetworkAvailable(activity)){
                        // Stored in the launch-specific AppSettings fields, apart from the fields
                        // the other show paths set.
                        AppSettings.launchFullAdInhouseSource = item.inhouseSource;
                        AppSettings.launchFullAdInhouseLink = item.inhouseLink;
                        // The in-house branch uses the fixed key launch_full_ads.
                        new InhouseAdManager().showFullAd(activity,"launch_full_ads",AppSettings.launchFullAdInhouseSource,AppSettings.launchFullAdInhouseLink,listener);
                    }
                    break;
                case "Vungle_Full_Ads":
                    VungleAdManager.getInstance().showFullAd(activity,item.adId,listener,true);
                    break;
                case "AppNext_Full_Ads":
                    AppNextAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,true);
                    break;
                case "Admob_Mediation_Full_Ads":
                    AdmobMediationAdManager.getInstance(activity).showFullAd(activity,item.adId,listener,true);
                    break;
                default:
                    AdmobAdManager.getInstance(activity).showFullAd(activity,AppSettings.admobFullAdId,listener,true);
                    break;
            }
        }else{
            // When the gate fails, the listener is told the ad closed, so the caller goes on as if
            // an ad had been shown and dismissed.
            listener.onFullAdClosed();
        }
    }
}
