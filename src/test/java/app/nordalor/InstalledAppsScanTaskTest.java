/*
 * Tests the installed-apps scan and the app cache it fills. The scan should keep only packages
 * that have a launcher activity, and a second run should not duplicate them. The cache's install
 * path should keep one entry per package, and its entries should survive Java serialization. Tests
 * that write the cache through ScreensTestApps clear it again in finally, so later tests start
 * without those apps.
 */
package app.nordalor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.info.AppCacheDBHelper;
import app.info.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsScanTaskTest {

    @Test
    public void scanCachesLaunchableAppsOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        // Two packages are installed, but only mail gets an activity with a MAIN/LAUNCHER filter.
        packages.installPackage(packageInfo("com.example.mail"));
        packages.installPackage(packageInfo("com.example.service"));
        ComponentName launcher = new ComponentName("com.example.mail", "com.example.mail.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        // Runs two full scans: the second one finds the same app and must not add a second row.
        for (int run = 0; run < 2; run++) {
            InstalledAppsScanTask scan = new InstalledAppsScanTask(context);
            scan.startScan();
            // get blocks until the scan finishes or 10 seconds pass.
            scan.get(10, TimeUnit.SECONDS);
        }

        List<String> cached = new ArrayList<>();
        for (AppInfo app : AppCacheDBHelper.getInstance(context).getInstalledApps()) {
            cached.add(app.getPackageName());
        }
        // Only mail, and only once: service has no launcher entry.
        assertEquals(Collections.singletonList("com.example.mail"), cached);
    }

    @Test
    public void refreshingACachedAppKeepsOneEntry() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            ScreensTestApps.install(context, "com.example.notes", "Notes");
            // Installing the same package twice must leave a single cached entry.
            ScreensTestApps.install(context, "com.example.notes", "Notes");
            int entries = 0;
            for (AppInfo app : AppCacheDBHelper.getInstance(context).getInstalledApps()) {
                if (app.getPackageName().equals("com.example.notes")) {
                    entries++;
                }
            }
            assertEquals(1, entries);
        } finally {
            // Removes the installed test apps even if the assert fails.
            ScreensTestApps.forgetInstalled(context);
        }
    }

    @Test
    public void aCachedAppCanBeWrittenToAnObjectStream() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            ScreensTestApps.install(context, "com.example.notes", "Notes");
            AppInfo cached = AppCacheDBHelper.getInstance(context).getAppInfo("com.example.notes");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(cached);
            // Round trip through bytes: AppInfo and everything it holds must be serializable, and
            // the name must survive.
            AppInfo read = (AppInfo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
            assertEquals("Notes", read.getAppName());
        } finally {
            ScreensTestApps.forgetInstalled(context);
        }
    }

    /**
     * Minimal package record whose applicationInfo names the same package and a source path such
     * as /data/app/com.example.mail/base.apk.
     */
    private static PackageInfo packageInfo(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.publicSourceDir = "/data/app/" + name + "/base.apk";
        return info;
    }
}
