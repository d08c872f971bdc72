/*
 * Static helpers gate ads on the ad-free setting, keep a persisted count of full-ad requests and
 * read the launch count through ActivityNameResolver. Instance helpers build the intents for
 * feedback, sharing and store pages. Every intent goes through start, which turns a missing
 * handler app into a short toast instead of a crash. The store URL is built from the running
 * package's name.
 */
package app.ads3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.app.batterysaver.R;

import app.identity.ActivityNameResolver;
import app.settings.AppSettings;

/**
 * The app's helper actions (share, feedback, store pages, push types 4 to 6), the ad gates and
 * counters, and two remote flags.
 */
public class AdsHelper {
    // "1" offers "Don't show again" on the plans screen.
    public static String dontShowFlag;
    // Number of launches on which the plans screen opens first; null: never.
    public static String billingLaunchLimit;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Activity activity) {
        return isConnected(activity);
    }

    /** Ads are for unpaid users only. */
    public static boolean canShowAds(Activity activity) {
        return !AppSettings.isAdFree(activity);
    }

    /** The number, or 0 for null and for what is no number. */
    public static int toInt(String value) {
        try {
            // trim accepts surrounding spaces, so " 3 " gives 3; catching RuntimeException covers
            // both the NullPointerException from null and NumberFormatException.
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Kept in the private ads preferences and 0 before the first write; showFullAds raises it by
     * one per request.
     */
    public static int getFullAdCount(Activity activity) {
        return activity.getSharedPreferences("ads", Context.MODE_PRIVATE).getInt("full_ad_count", 0);
    }

    public static void setFullAdCount(Activity activity, int count) {
        activity.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putInt("full_ad_count", count).apply();
    }

    public static int getLaunchCount(Activity activity) {
        // Creating the resolver also refreshes AppConfig.launchCounter from storage.
        return new ActivityNameResolver(activity).getLaunchCount();
    }

    // Push type 4: the app's store page.
    public void handleType4(Activity activity) {
        openStore(activity);
    }

    // Push type 5: more apps.
    public void handleType5(Activity activity) {
        openFreeApps(activity);
    }

    // Push type 6: share the app.
    public void handleType6(Activity activity) {
        shareApp(activity);
    }

    public void sendFeedback(Activity activity) {
        // A bare mailto: URI lets only mail apps answer ACTION_SENDTO; no recipient is set.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
        start(activity, intent);
    }

    public void openStore(Activity activity) {
        openUrl(activity, storeUrl(activity));
    }

    public void openFreeApps(Activity activity) {
        openUrl(activity, activity.getString(R.string.more_apps_url));
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + storeUrl(activity));
        // The chooser asks the user to pick the target app each time instead of using a default
        // app.
        start(activity, Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    public void shareApps(Activity activity) {
        shareApp(activity);
    }

    private static String storeUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public static void openUrl(Activity activity, String url) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * A missing handler becomes a toast, so callers need not check that some app can open the
     * intent.
     */
    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show();
        }
    }
}
