/*
 * Test helpers for the notification screens. They register fake apps with Robolectric's package
 * manager and with the app cache, and remember them so they can be removed again. They also post a
 * notification to the listener service to see whether it cancels it, build stored notification
 * groups, find list rows by label, and pump the main looper while background work finishes.
 * install and forgetInstalled work as a pair around each test through the static cached list. row
 * sees only rows currently attached to the RecyclerView, so off-screen items read as absent.
 */
package app.nordalor;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.app.batterysaver.noticleaner.NLService;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.info.AppCacheDBHelper;
import app.info.AppInfo;
import model.JunkGroup;
import model.NotificationEntry;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Installed apps and stored notification groups for the tests, and waiting on background work. */
public final class ScreensTestApps {

    /**
     * Package names installed since the last forgetInstalled. The list is static, so it spans
     * tests until it is cleared, and a package installed twice appears twice.
     */
    private static final List<String> cached = new ArrayList<>();

    private ScreensTestApps() {
    }

    /** Installs an app and caches it the way the installed-apps scan does. */
    public static void install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The label comes from nonLocalizedLabel, so no string resource is needed. The source path
        // is, for example, /data/app/com.example.alpha/base.apk.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.publicSourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(context.getPackageManager()).installPackage(info);
        // Without this, the app would be installed but absent from the cache.
        AppCacheDBHelper.getInstance(context).refreshApp(info);
        cached.add(packageName);
    }

    /** Takes the installed apps out of the cache again: it lives as long as the process. */
    public static void forgetInstalled(Context context) {
        AppCacheDBHelper cache = AppCacheDBHelper.getInstance(context);
        for (String packageName : cached) {
            // Deletes until getAppInfo returns null, so several cached copies of one package are
            // all removed. The loop ends only once deleteApp has removed the last one.
            for (AppInfo app = cache.getAppInfo(packageName); app != null; app = cache.getAppInfo(packageName)) {
                cache.deleteApp(app);
            }
        }
        // Cleared so the next test starts with nothing to forget.
        cached.clear();
    }

    /** Posts a notification of the app to the listener service; true when the service cleans it away. */
    public static boolean listenerCleans(String packageName) {
        // A new service for each call, destroyed before returning.
        NLService service = Robolectric.setupService(NLService.class);
        Notification notification = new NotificationCompat.Builder(service, "test")
                .setSmallIcon(R.drawable.ic_launcher).setContentTitle("Offer").setContentText("New items")
                .setAutoCancel(true).build();
        post(service, packageName, 1, notification);
        // An empty active list means the service cancelled the one notification posted.
        boolean cleaned = service.getActiveNotifications().length == 0;
        service.onDestroy();
        return cleaned;
    }

    /** Hands the app's notification to the listener as the system does, and returns it. */
    public static StatusBarNotification post(NotificationListenerService listener, String packageName, int id,
                                             Notification notification) {
        ShadowNotificationListenerService shadow = Shadow.extract(listener);
        // The shadow stores the notification as active and returns the key it was stored under.
        String key = shadow.addActiveNotification(packageName, id, notification);
        // The StatusBarNotification is found again by its key, so onNotificationPosted gets the
        // same object the service later sees in getActiveNotifications.
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) {
                listener.onNotificationPosted(sbn);
                return sbn;
            }
        }
        throw new AssertionError("not posted: " + key);
    }

    /** Runs the main looper until the condition holds, while background tasks finish. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, about five seconds in all before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            // Idling runs the main-looper messages posted so far, such as results sent back by
            // background tasks. The sleep gives those tasks time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("the screen never reached the expected state");
    }

    /** The group filled as the app's stored notifications: one per title, all posted at time. */
    public static <T extends JunkGroup> T group(T group, String packageName, long time, String... titles) {
        group.setPackageName(packageName);
        group.setPostTime(time);
        for (String title : titles) {
            // Each title becomes one entry with the group's package and time. For example, two
            // titles give two entries, both at time.
            NotificationEntry entry = new NotificationEntry();
            entry.packageName = packageName;
            entry.title = title;
            entry.postTime = time;
            group.getNotifications().add(entry);
        }
        return group;
    }

    /** The shown row of the app with this label in a list of notification_clean_row items. */
    public static View row(RecyclerView list, String label) {
        // Only children currently laid out are searched, so a row that is scrolled away or not yet
        // bound gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // The cast needs each child to hold a TextView with id txt_medianame.
            if (label.equals(((TextView) child.findViewById(R.id.txt_medianame)).getText().toString())) {
                return child;
            }
        }
        return null;
    }
}
