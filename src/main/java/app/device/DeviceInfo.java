/*
 * Reads the version name, the locale's country, the screen size in pixels, the OS release, the
 * device model and the launch count, each as a string. The launch count comes from AppConfig, so
 * it is "0" until an ActivityNameResolver has been built in this process.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.config.AppConfig;

/**
 * Device and app facts that the backend requests carry.
 */
public class DeviceInfo {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The version is empty when the package cannot be found.
            return "";
        }
    }

    public static String getCountry(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getCountry();
    }

    public static String getScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width comes first, then height, so 1080 by 2340 gives "1080x2340".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceVersion(Context context) {
        return Build.MODEL;
    }

    public static String getLaunchCount() {
        return String.valueOf(AppConfig.launchCounter);
    }
}
