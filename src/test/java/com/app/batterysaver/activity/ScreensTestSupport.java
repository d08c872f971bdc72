package com.app.batterysaver.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

import java.util.function.BooleanSupplier;

import app.info.AppCacheDBHelper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Installed apps for the screens' lists, and waiting on their background work. */
final class ScreensTestSupport {

    private ScreensTestSupport() {
    }

    /** Installs an app and caches it the way the installed-apps scan does. */
    static void installApp(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.publicSourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(context.getPackageManager()).installPackage(info);
        AppCacheDBHelper.getInstance(context).refreshApp(info);
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the screen never reached the expected state");
    }

    /** The row of the app with this label in a list of notification_clean_row items. */
    static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (label.equals(((TextView) child.findViewById(R.id.txt_medianame)).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
