package com.app.batterysaver.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.info.AppCacheDBHelper;
import app.info.AppInfo;

/**
 * Keeps the installed-apps cache (AppCacheDBHelper) in step with package installs, updates and
 * removals: a package's old rows go, and one row is written again while it is still installed
 * with a launcher entry, as the first scan (InstalledAppsScanTask) stores them.
 */
public class ScanPermissionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getData() == null) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        AppCacheDBHelper cache = AppCacheDBHelper.getInstance(context);
        for (AppInfo info = cache.getAppInfo(packageName); info != null; info = cache.getAppInfo(packageName)) {
            cache.deleteApp(info);
        }
        PackageManager pm = context.getPackageManager();
        try {
            if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && pm.getLaunchIntentForPackage(packageName) != null) {
                cache.refreshApp(pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
