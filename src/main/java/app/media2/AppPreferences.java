/*
 * Stores the recovery settings in one private SharedPreferences file. Each switch has a plain
 * getter and setter plus a second getter that only forwards to it, so two readers can ask the same
 * stored key under different names. Every setter writes through apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package app.media2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The recovery part's settings: the four switches of the settings screen (on until the user turns
 * them off), the media tab's filter, and the media type that a notification tap leaves for the
 * media tab.
 */
public class AppPreferences {

    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // All keys below live in this one file, so another class that opens "recovery_settings"
        // sees the same values.
        prefs = context.getSharedPreferences("recovery_settings", Context.MODE_PRIVATE);
    }

    public boolean isMediaRecoveryEnabled() {
        // The default true means a switch counts as on until a setter has stored false.
        return prefs.getBoolean("media_recovery", true);
    }

    public void setMediaRecoveryEnabled(boolean enabled) {
        prefs.edit().putBoolean("media_recovery", enabled).apply();
    }

    /**
     * The media recovery switch, as the media watcher reads it.
     */
    public boolean isServiceEnabled() {
        return isMediaRecoveryEnabled();
    }

    public boolean isMediaNotificationEnabled() {
        return prefs.getBoolean("media_notification", true);
    }

    public void setMediaNotificationEnabled(boolean enabled) {
        prefs.edit().putBoolean("media_notification", enabled).apply();
    }

    /**
     * The media notification switch, as the media watcher reads it.
     */
    public boolean isNotifyEnabled() {
        return isMediaNotificationEnabled();
    }

    public boolean isChatRecoveryEnabled() {
        return prefs.getBoolean("chat_recovery", true);
    }

    public void setChatRecoveryEnabled(boolean enabled) {
        prefs.edit().putBoolean("chat_recovery", enabled).apply();
    }

    /**
     * The chat recovery switch, as the notification listener reads it.
     */
    public boolean isChatSaveEnabled() {
        return isChatRecoveryEnabled();
    }

    public boolean isChatNotificationEnabled() {
        return prefs.getBoolean("chat_notification", true);
    }

    public void setChatNotificationEnabled(boolean enabled) {
        prefs.edit().putBoolean("chat_notification", enabled).apply();
    }

    /**
     * The chat notification switch, as the notification listener reads it.
     */
    public boolean isDeleteAlertEnabled() {
        return isChatNotificationEnabled();
    }

    public String getFilter() {
        // "filter_all" is returned until setFilter has stored something else.
        return prefs.getString("filter", "filter_all");
    }

    public void setFilter(String filter) {
        prefs.edit().putString("filter", filter).apply();
    }

    /**
     * The media type a notification tap asked for, or "" when none is pending.
     */
    public String getNotification() {
        // A non-empty value stays pending until setNotification stores another, so the reader
        // clears it after use.
        return prefs.getString("notification", "");
    }

    /**
     * null clears the pending type.
     */
    public void setNotification(String mediaType) {
        // Storing "" instead of null keeps getNotification's "" meaning for no pending type.
        prefs.edit().putString("notification", mediaType == null ? "" : mediaType).apply();
    }

    /**
     * Write-only here: nothing in this class reads "video_saved" back.
     */
    public void setVideoSaved(boolean saved) {
        prefs.edit().putBoolean("video_saved", saved).apply();
    }

    /**
     * Like setVideoSaved, this only records the flag for whoever reads "saved_list_changed".
     */
    public void setSavedListChanged(boolean changed) {
        prefs.edit().putBoolean("saved_list_changed", changed).apply();
    }
}
