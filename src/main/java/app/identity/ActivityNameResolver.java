/*
 * Wraps the private app_identity preferences. The stored launch count is copied into
 * AppConfig.launchCounter whenever a resolver is built, reads it or writes it, so code that sees
 * only AppConfig gets the latest value this process has touched. Writes use apply, so the new
 * value can be read at once while the disk write follows. Paid state comes from AppSettings, and
 * the launcher class comes from the package manager.
 */
package app.identity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

import app.config.AppConfig;
import app.settings.AppSettings;

/**
 * The app's stored identity and launch state: the launch count (also kept in
 * AppConfig.launchCounter for this process), the install's ids, the plans screen's "don't show"
 * and restart choices, and the launcher screen's class name.
 */
public class ActivityNameResolver {
    private final Context context;
    private final SharedPreferences prefs;

    public ActivityNameResolver(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("app_identity", Context.MODE_PRIVATE);
        AppConfig.launchCounter = prefs.getInt("launch_count", 0);
    }

    public int getLaunchCount() {
        // The assignment also yields the value, so this one line refreshes the mirror and returns
        // the count.
        return AppConfig.launchCounter = prefs.getInt("launch_count", 0);
    }

    public void setLaunchCount(int count) {
        prefs.edit().putInt("launch_count", count).apply();
        // The mirror is set right after apply, so readers of AppConfig see the new count at once.
        AppConfig.launchCounter = count;
    }

    /** Paid state, as the recorded purchases give it. */
    public boolean isPurchased() {
        return AppSettings.isPurchased(context);
    }

    public boolean isDontShowBilling() {
        return prefs.getBoolean("dont_show_billing", false);
    }

    public void setDontShowBilling(boolean value) {
        prefs.edit().putBoolean("dont_show_billing", value).apply();
    }

    public void setRestartFlag(boolean value) {
        prefs.edit().putBoolean("restart_flag", value).apply();
    }

    public void setRestartValue(String value) {
        prefs.edit().putString("restart_value", value).apply();
    }

    /** A random id made once per install. */
    public String getUniqueId() {
        // Created on the first call and stored, so later calls and later launches return the same
        // id.
        String id = prefs.getString("unique_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("unique_id", id).apply();
        }
        return id;
    }

    public String getVirtualId() {
        // ANDROID_ID is read from secure settings each time; unlike getUniqueId, nothing is stored
        // here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Class name of the screen the launcher starts. */
    public String resolveName() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Returns an empty string when the package has no launcher intent or the intent names no
        // component.
        return launch != null && launch.getComponent() != null ? launch.getComponent().getClassName() : "";
    }
}
