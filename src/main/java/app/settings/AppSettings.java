/*
 * Global mutable state: remote config strings, ad unit ids, provider lists and plan flags, all
 * static and public so any class can read or overwrite them. The paid check does not read the plan
 * booleans; each call builds a new SubscriptionManager and asks it about the six plans. The other
 * paid helpers are aliases that return the same answer.
 */
package app.settings;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.model.AdUnitConfig;
import billing.SubscriptionManager;

/** The remote flags and ad lists, the plans screen's plan flags, and the paid state. */
public class AppSettings {
    // "1" makes the feature premium.
    public static String whatsDeletePremiumFlag = "1";
    /**
     * Like the flag above, these hold "0" or "1" as strings and are compared as text, not numbers.
     */
    public static String premiumLockFlag = "1";
    public static String adMode = "0";
    public static String adInListFlag = "0";
    public static String billingPageFlag = "0";
    public static String proButtonFlag = "0";
    // "<max prompts>#<every N clears>", or "0" for none.
    public static String showRule = "0";

    /**
     * Empty until filled from remote settings.
     */
    public static String admobBannerId = "";
    public static String admobBannerRectangleId = "";
    public static String admobFullAdId = "";
    public static String admobNativeLargeId = "";
    public static String admobNativeMediumId = "";
    /**
     * Counts kept as strings; readers must parse them.
     */
    public static String fullAdCountThreshold = "0";
    public static String launchFullAdMinLaunchCount = "0";
    public static String launchFullAdMinCounter = "0";
    public static String fullAdInhouseSource = "";
    public static String fullAdInhouseLink = "";
    public static String launchFullAdInhouseSource = "";
    public static String launchFullAdInhouseLink = "";

    /**
     * Each list starts empty, so with nothing loaded there is no provider to try.
     */
    public static List<AdUnitConfig> appOpenAdProviders = new ArrayList<>();
    public static List<AdUnitConfig> bannerFooterProviders = new ArrayList<>();
    public static List<AdUnitConfig> bannerHeaderProviders = new ArrayList<>();
    public static List<AdUnitConfig> bannerRectangleProviders = new ArrayList<>();
    public static List<AdUnitConfig> launchFullAdProviders = new ArrayList<>();
    public static List<AdUnitConfig> nativeLargeProviders = new ArrayList<>();
    public static List<AdUnitConfig> nativeMediumProviders = new ArrayList<>();
    public static List<AdUnitConfig> fullAdProviders = new ArrayList<>();

    /**
     * Set by other code; isPurchased never reads them.
     */
    public static boolean isPro, isYearly, isHalfYear, isQuarterly, isMonthly, isWeekly;

    /**
     * True when any one of the six plans is active according to SubscriptionManager.
     */
    public static boolean isPurchased(Context context) {
        SubscriptionManager plans = new SubscriptionManager(context);
        return plans.isPro() || plans.isYearly() || plans.isHalfYear() || plans.isQuarterly()
                || plans.isMonthly() || plans.isWeekly();
    }

    public static boolean isPremium(Context context) {
        return isPurchased(context);
    }

    public static boolean isAdFree(Context context) {
        return isPurchased(context);
    }

    public static boolean isSubscribed(Context context) {
        return isPurchased(context);
    }

    public static boolean isFreeSubscribed(Context context) {
        return isPurchased(context);
    }
}
