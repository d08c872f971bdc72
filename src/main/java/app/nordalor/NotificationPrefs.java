/*
 * Keeps the cleaner's on/off state, and a marker that it has been set at least once, in the app's
 * default shared preferences.
 */
package app.nordalor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NotificationPrefs {
    private SharedPreferences prefs;

    /**
     * Using the application context means every instance shares the same preferences file.
     */
    public NotificationPrefs(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Each write also sets is_notification_once_enabled to true; apply saves asynchronously.
     */
    public void setNotificationEnabled(boolean isEnabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_notification_enabled", isEnabled);
        editor.putBoolean("is_notification_once_enabled", true);
        editor.apply();
    }

    /**
     * Stays false until setNotificationEnabled is first called, with either value.
     */
    public boolean isNotificationOnceEnabled() {
        return this.prefs.getBoolean("is_notification_once_enabled", false);
    }


    public boolean isNotificationEnabled() {
        return this.prefs.getBoolean("is_notification_enabled", false);
    }
}
