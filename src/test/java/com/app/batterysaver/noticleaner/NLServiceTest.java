/*
 * Runs the real NLService under Robolectric's notification-listener shadow and checks what it does
 * to shared state. Junk from packages not on the kept list is cancelled, stored in JunkRepository
 * and counted on the sticky notification 9090. An "add_existing" broadcast moves notifications
 * already showing into the store. Package add and remove broadcasts keep AppCacheDBHelper up to
 * date, and a DndSettings schedule limits cleaning to its window. Chat notifications are threaded
 * per contact, and a deletion notice is raised. setUp switches cleaning on, keeps "kept.app" and
 * empties the store before the service starts. Every post takes a new id from nextId, so no post
 * replaces another.
 */
package com.app.batterysaver.noticleaner;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.app.batterysaver.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.info.AppCacheDBHelper;
import app.junk.JunkRepository;
import app.media2.AppPreferences;
import app.model.ChatMessage;
import app.nordalor.NotificationDatabase;
import app.nordalor.NotificationPrefs;
import app.nordalor.ScreensTestApps;
import app.repository.MessageRepository;
import io.reactivex.schedulers.Schedulers;
import model.JunkGroup;
import settings.DndSettings;

import static app.junk.JunkRepositoryTest.onSerial;
import static app.nordalor.ScreensTestApps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The listener as the system drives it: posts reach the real NLService. */
@RunWith(RobolectricTestRunner.class)
public class NLServiceTest {

    /**
     * The same application the service runs in, so the preferences and databases written here are
     * the ones the service reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private NLService service;
    /**
     * Gives the test access to the active notification list, so notifications can be seeded
     * without going through the service.
     */
    private ShadowNotificationListenerService listener;
    /**
     * JUnit makes a new instance for each test, so ids start at 1 in every test; pre-incrementing
     * keeps them unique within a test.
     */
    private int nextId;

    @Before
    public void setUp() {
        // With cleaning off, nothing would be cancelled and the junk test would fail.
        new NotificationPrefs(app).setNotificationEnabled(true);
        // Posts from this package are expected to stay untouched.
        new NotificationDatabase(app).insertPackage("kept.app");
        // The Room database outlives a test; its queued clear runs before the service's tasks.
        new JunkRepository(app).deleteAll();
        // Only create() runs; the service is alive but never bound, and posts reach it through
        // ScreensTestApps.post.
        service = Robolectric.buildService(NLService.class).create().get();
        listener = Shadow.extract(service);
    }

    @Test
    public void junkFromAnAppNotKeptIsCancelledStoredAndCounted() throws Exception {
        StatusBarNotification junk = post("junk.app", "Sale", "50% off");
        StatusBarNotification kept = post("kept.app", "Meeting", "at 10");

        // Cancelling removes an entry from the shadow's active list, so a cleaned post is absent
        // here.
        List<StatusBarNotification> shown = Arrays.asList(service.getActiveNotifications());
        assertFalse(shown.contains(junk));
        assertTrue(shown.contains(kept));

        JunkRepository repository = new JunkRepository(app);
        // Read through onSerial, like the saves, so that earlier writes are visible.
        JunkGroup group = onSerial(() -> repository.getJunkGroup("junk.app"));
        assertEquals(1, group.getNotifications().size());
        assertEquals("50% off", group.getNotifications().get(0).text);
        // Nothing is stored for a kept app, so the repository returns null.
        assertNull(onSerial(() -> repository.getJunkGroup("kept.app")));

        // 9090 is the id under which the ongoing junk counter is posted.
        Notification sticky = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9090);
        FrameLayout parent = new FrameLayout(app);
        // contentView is a RemoteViews; applying it into a throwaway parent inflates real views
        // whose text can be read.
        TextView count = sticky.contentView.apply(app, parent).findViewById(R.id.contentTitle);
        // One junk post has happened so far, so the counter reads 1.
        assertEquals("Junk Notifications: 1", count.getText().toString());
    }

    @Test
    public void existingNotificationsAreCachedEachUnderItsOwnApp() throws Exception {
        // Seeding through the shadow skips onNotificationPosted, so the service only sees these
        // when the broadcast asks it to. The two apps are interleaved to check that each text is
        // filed under its own package.
        listener.addActiveNotification("junk.a", ++nextId, notification("Sale", "a1"));
        listener.addActiveNotification("junk.b", ++nextId, notification("News", "b1"));
        listener.addActiveNotification("junk.a", ++nextId, notification("Sale", "a2"));
        listener.addActiveNotification("junk.b", ++nextId, notification("News", "b2"));

        // The command goes out on the custom action and is handled asynchronously, hence the wait
        // below.
        app.sendBroadcast(new Intent("com.quantum.android.NOTIFICATION_ACTION").putExtra("command", "add_existing"));
        // At least four texts must be stored across both apps before the assertions run.
        idleUntil(() -> stored("junk.a").size() + stored("junk.b").size() >= 4);

        assertEquals(Arrays.asList("a1", "a2"), stored("junk.a"));
        assertEquals(Arrays.asList("b1", "b2"), stored("junk.b"));
        // After caching, every active notification has been cancelled.
        assertEquals(0, service.getActiveNotifications().length);
    }

    /** The texts stored for the app, in order; none when nothing is stored. */
    private List<String> stored(String pkg) {
        List<String> texts = new ArrayList<>();
        try {
            JunkGroup group = onSerial(() -> new JunkRepository(app).getJunkGroup(pkg));
            // A null group yields an empty list rather than an error.
            for (int i = 0; group != null && i < group.getNotifications().size(); i++) {
                texts.add(group.getNotifications().get(i).text);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return texts;
    }

    @Test
    public void installedAndRemovedAppsKeepTheAppCacheInStep() {
        // Registers a package with a MAIN/LAUNCHER activity in the shadow package manager, so
        // launcher queries find it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "new.app";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "new.app";
        installed.applicationInfo.publicSourceDir = "/data/app/new.app/base.apk";
        shadowOf(app.getPackageManager()).installPackage(installed);
        ComponentName main = new ComponentName("new.app", "new.app.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);

        // Package broadcasts carry a "package:" URI as their data; idling the main looper delivers
        // the broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:new.app")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("new.app", AppCacheDBHelper.getInstance(app).getAppInfo("new.app").getPackageName());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:new.app")));
        shadowOf(Looper.getMainLooper()).idle();
        // After removal, the cache returns null for the package.
        assertNull(AppCacheDBHelper.getInstance(app).getAppInfo("new.app"));
    }

    @Test
    public void aScheduleCleansOnlyFromItsStartToItsEnd() {
        DndSettings schedule = new DndSettings(app);
        // A window from 2h to 3h ahead leaves now outside it, so the first post is kept.
        schedule.setScheduleEnabled(true);
        schedule.setStartTime(hoursFromNow(2));
        schedule.setStopTime(hoursFromNow(3));
        StatusBarNotification before = post("junk.app", "Sale", "before");
        // The settings are read when each post arrives, so the later window, from 1h ago to 1h
        // ahead, cleans only the second post.
        schedule.setStartTime(hoursFromNow(-1));
        schedule.setStopTime(hoursFromNow(1));
        StatusBarNotification during = post("junk.app", "Sale", "during");

        List<StatusBarNotification> shown = Arrays.asList(service.getActiveNotifications());
        assertTrue(shown.contains(before));
        assertFalse(shown.contains(during));
    }

    @Test
    public void backToBackChatsAreCapturedInOrderAndTheRightMessageIsMarkedDeleted() throws Exception {
        new AppPreferences(app).setChatNotificationEnabled(true);

        // Trace: the first contact sends hi, there, there, and then the deletion notice; the
        // second sends yo and sup. The repeated "there" is expected to be stored once, and the
        // notice adds no message but marks the latest one deleted.
        post("com.whatsapp", "Alice", "hi");
        post("com.whatsapp", "Bob", "yo");
        post("com.whatsapp", "Alice", "there");
        post("com.whatsapp", "Alice", "there");
        post("com.whatsapp", "Bob", "sup");
        post("com.whatsapp", "Alice", "This message was deleted");
        // The chat passes run one after another on the single scheduler: a task queued now runs last.
        CountDownLatch passesDone = new CountDownLatch(1);
        // Schedulers.single runs tasks one at a time in order, so once this latch task runs, every
        // pass queued before it is done.
        Schedulers.single().scheduleDirect(passesDone::countDown);
        assertTrue(passesDone.await(10, TimeUnit.SECONDS));

        List<ChatMessage> alice = MessageRepository.getInstance(app).getChatThread("Alice").blockingGet().getMessages();
        assertEquals(Arrays.asList("hi", "there"), texts(alice));
        // Only the most recent message, "there", is flagged deleted.
        assertEquals(Arrays.asList(false, true), Arrays.asList(alice.get(0).isDeleted(), alice.get(1).isDeleted()));
        List<ChatMessage> bob = MessageRepository.getInstance(app).getChatThread("Bob").blockingGet().getMessages();
        assertEquals(Arrays.asList("yo", "sup"), texts(bob));
        assertFalse(bob.get(0).isDeleted() || bob.get(1).isDeleted());

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The deletion notice is posted asynchronously under the contact title's hashCode, so the
        // test waits for it.
        idleUntil(() -> shadowOf(notifications).getNotification("Alice".hashCode()) != null);
        assertEquals("Alice " + app.getString(R.string.has_deleted_msg), shadowOf(notifications)
                .getNotification("Alice".hashCode()).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    private static List<String> texts(List<ChatMessage> messages) {
        List<String> texts = new ArrayList<>();
        for (ChatMessage message : messages) {
            texts.add(message.getText());
        }
        return texts;
    }

    private Notification notification(String title, String text) {
        // Auto-cancel is set so the notification behaves like an ordinary app notification; the
        // "test" channel id only satisfies the builder.
        return new NotificationCompat.Builder(app, "test")
                .setSmallIcon(R.drawable.noti_app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
    }

    private StatusBarNotification post(String pkg, String title, String text) {
        // Gives each post a fresh id and returns the StatusBarNotification the shadow recorded, so
        // it can be compared with the active list.
        return ScreensTestApps.post(service, pkg, ++nextId, notification(title, text));
    }

    /**
     * Formats as "H:M" without zero padding, so 9:05 becomes "9:5"; this is the form the tests
     * store in DndSettings.
     */
    private static String hoursFromNow(int hours) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.HOUR_OF_DAY, hours);
        return time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE);
    }

}
