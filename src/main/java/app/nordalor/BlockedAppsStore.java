/*
 * Wraps NotificationDatabase's package table: lists, adds and removes package names one at a time.
 */
package app.nordalor;

import android.content.Context;

import java.util.List;

/**
 * The per-app switches' store: the kept list (apps_list) that NLService reads, so a package saved
 * here is left alone and every other package's notifications are cleaned.
 */
public class BlockedAppsStore {
    private final NotificationDatabase database;

    public BlockedAppsStore(Context context) {
        // Each store makes its own NotificationDatabase from the given context.
        database = new NotificationDatabase(context);
    }

    public List<String> getSavedPackages() {
        return database.getPackages();
    }

    public void addPackage(String packageName) {
        database.insertPackage(packageName);
    }

    public void removePackage(String packageName) {
        database.deletePackage(packageName);
    }
}
