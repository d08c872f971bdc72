/*
 * Keeps one process-wide instance that wraps the private "AllBackupPreference" store and exposes
 * one boolean flag, fetch_info, which reads as false until it is set.
 */
package app.nordalor;

import android.content.Context;
import android.content.SharedPreferences;

public class BackupPreferences {

    private static BackupPreferences instance;
    private SharedPreferences prefs;

    private BackupPreferences(Context context) {
        prefs = context.getSharedPreferences(
                "AllBackupPreference", Context.MODE_PRIVATE);
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * Creates the instance lazily on the first call. Later calls return that instance and ignore
     * the Context passed in.
     */
    public static BackupPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new BackupPreferences(context);
        }
        return instance;
    }

    private boolean putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // commit() writes synchronously and returns whether the write succeeded; setFetchInfo
        // discards that result.
        return edit.commit();
    }

    public boolean getFetchInfo() {
        return getBoolean("fetch_info", false);
    }

    public void setFetchInfo(boolean fetchInfo) {
        putBoolean("fetch_info", fetchInfo);
    }
}
