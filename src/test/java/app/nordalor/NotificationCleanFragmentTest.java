/*
 * Robolectric tests of the main screen's junk list over the real database. Each test starts from
 * three stored groups (shop.app at 300, news.app at 200, mail.app at 100), opens the screen, waits
 * for three rows and discards activities the screen started by itself. The tests then expand rows,
 * open entries, reload through the notification broadcast, swipe, clear and filter, checking both
 * the list and the stored rows. tearDown resets the static ad mode and destroys the screen.
 */
package app.nordalor;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.NotiClearComplete;
import com.app.batterysaver.battery_module.New_MainAcitivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.junk.JunkRepository;
import app.model.AppFilter;
import app.settings.AppSettings;
import model.JunkGroup;
import model.NotificationEntry;

import static app.junk.JunkRepositoryTest.onSerial;
import static app.nordalor.ScreensTestApps.group;
import static app.nordalor.ScreensTestApps.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 0 in the main screen, over the stored junk groups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class NotificationCleanFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final JunkRepository repository = new JunkRepository(app);
    /**
     * Target of every news entry's stored intent, so a tap on an entry can be recognized by its
     * component.
     */
    private static final ComponentName ARTICLE = new ComponentName("news.app", "news.app.Article");
    /**
     * Kept so that tearDown can take the screen through pause, stop and destroy.
     */
    private ActivityController<New_MainAcitivity> controller;
    private New_MainAcitivity screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Writes the secure setting that lists enabled notification listeners, naming this app's
        // NLService, so a check of that setting finds access granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/com.app.batterysaver.noticleaner.NLService");
        // Clears rows left by earlier tests, since the database persists between them.
        repository.deleteAll();
        JunkGroup news = group(new JunkGroup(), "news.app", 200, "Headline", "Weather");
        for (NotificationEntry entry : news.getNotifications()) {
            // Stored as an intent: URI so the entry can be turned back into an Intent aimed at
            // ARTICLE.
            entry.intentUri = new Intent().setComponent(ARTICLE).toUri(Intent.URI_INTENT_SCHEME);
        }
        // Saved off the main thread and finished before the screen opens, so its first load sees
        // all three groups.
        onSerial(() -> {
            repository.saveJunkGroup(group(new JunkGroup(), "shop.app", 300, "Sale"));
            repository.saveJunkGroup(news);
            repository.saveJunkGroup(group(new JunkGroup(), "mail.app", 100, "Inbox"));
            return null;
        });
        controller = Robolectric.buildActivity(New_MainAcitivity.class).setup();
        screen = controller.get();
        list = screen.findViewById(R.id.junk_list);
        // Waits for the adapter and all three rows.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 3);
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // Drops what the main screen started on its own.
        }
    }

    @Test
    public void listsTheStoredGroupsAndExpandsOne() throws Exception {
        TextView count = screen.findViewById(R.id.tvCount);
        assertEquals("3 Notification Found", count.getText().toString());
        // Rows follow time, newest first, so index 1 is news.app, with its entries Headline and
        // Weather.
        View newsRow = list.getChildAt(1);
        RecyclerView entries = newsRow.findViewById(R.id.recycleView);
        // Entries stay hidden until the row is tapped.
        assertEquals(View.GONE, entries.getVisibility());
        newsRow.performClick();
        idleUntil(() -> entries.getChildCount() == 2);
        assertEquals(View.VISIBLE, entries.getVisibility());
        assertEquals("Weather", firstTitle(entries));
        // Binding the row again keeps the newest first.
        list.getAdapter().notifyItemChanged(1);
        // Rebinding collapses the row again, so the test waits for layout to finish and the row to
        // close before tapping.
        idleUntil(() -> !list.isComputingLayout() && list.getChildAt(1).findViewById(R.id.recycleView).getVisibility() == View.GONE);
        list.getChildAt(1).performClick();
        RecyclerView rebound = list.getChildAt(1).findViewById(R.id.recycleView);
        idleUntil(() -> rebound.getChildCount() == 2);
        assertEquals("Weather", firstTitle(rebound));
    }

    @Test
    public void openingAnEntryStartsItsIntentAndRemovesIt() throws Exception {
        // Taps the first entry, Weather.
        openNewsEntries().getChildAt(0).performClick();

        assertEquals(ARTICLE, shadowOf(screen).getNextStartedActivity().getComponent());
        // Read off the main thread; only Headline is left.
        JunkGroup left = onSerial(() -> repository.getJunkGroup("news.app"));
        assertEquals(1, left.getNotifications().size());
        assertEquals("Headline", left.getNotifications().get(0).title);
    }

    @Test
    public void aSecondTapOnAnEntryBeingRemovedDoesNothing() throws Exception {
        View entry = openNewsEntries().getChildAt(0);
        entry.performClick();
        // Two taps land before the main looper runs anything the first one posted.
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ARTICLE, shadowOf(screen).getNextStartedActivity().getComponent());
        // Exactly one start and one removal: the second tap neither opens the article again nor
        // deletes Headline.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(1, onSerial(() -> repository.getJunkGroup("news.app")).getNotifications().size());
    }

    @Test
    public void reloadingKeepsOneSwipeHandler() throws Exception {
        RecyclerView.Adapter<?> first = list.getAdapter();
        // The notification broadcast makes the screen reload and set a new adapter.
        screen.sendBroadcast(new Intent("com.quantum.android.NOTIFICATION_ACTION_ACTIVITY").putExtra("notification_event", "add_notification"));
        idleUntil(() -> list.getAdapter() != first);
        int helpers = 0;
        // ItemTouchHelper is itself an item decoration, so counting decorations of that type
        // counts the attached swipe handlers.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                helpers++;
            }
        }
        assertEquals(1, helpers);
    }

    @Test
    public void swipeRemovesOneGroup() throws Exception {
        // With the ad row at index 2, the last group sits at position 3.
        AppSettings.adMode = "1";
        // The broadcast reloads the screen so the static ad mode just set applies; tearDown sets
        // it back to "0".
        screen.sendBroadcast(new Intent("com.quantum.android.NOTIFICATION_ACTION_ACTIVITY").putExtra("notification_event", "add_notification"));
        // Three groups plus the ad row.
        idleUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        // The swipe handler is taken as the last decoration added.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // The private callback field lets the test call onSwiped directly, with no touch gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.findViewHolderForAdapterPosition(3), ItemTouchHelper.LEFT);

        JunkNotificationAdapter adapter = (JunkNotificationAdapter) list.getAdapter();
        // Two rows remain, with news.app at position 1; mail.app is gone from the database and
        // shop.app is still stored.
        assertEquals(2, adapter.getItemCount());
        assertEquals("news.app", adapter.getItem(1).getPackageName());
        assertNull(onSerial(() -> repository.getJunkGroup("mail.app")));
        assertEquals("shop.app", onSerial(() -> repository.getJunkGroup("shop.app")).getPackageName());
    }

    @Test
    public void clearAllEmptiesTheListAndOpensTheDoneScreen() throws Exception {
        screen.findViewById(R.id.btn_clean).performClick();
        // Advances the main looper clock by two seconds, so work the button schedules within that
        // time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_nodata).getVisibility());
        assertEquals(NotiClearComplete.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The store must be empty as well, not only the list.
        assertTrue(onSerial(repository::getAllJunkGroups).isEmpty());
    }

    @Test
    public void filterByAGroupKeepsOnlyItsApps() throws Exception {
        AppFilter shops = new AppFilter();
        shops.setTitle("Shops");
        shops.setPackages(new ArrayList<>(Collections.singletonList("shop.app")));
        // A filter group named Shops, with shop.app as its only package.
        repository.addFilter(shops);
        screen.findViewById(R.id.ivFilter).performClick();
        // The filter button opens a dialog listing group names.
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The names load later, so the test waits for Shops to appear.
        idleUntil(() -> indexOf(names, "Shops") >= 0);
        shadowOf(names).performItemClick(indexOf(names, "Shops"));
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        assertEquals("shop.app", ((JunkNotificationAdapter) list.getAdapter()).getItem(0).getPackageName());
        assertEquals("Shops", ((TextView) screen.findViewById(R.id.tvFilter)).getText().toString());
    }

    @After
    public void tearDown() {
        // The static ad mode would otherwise leak into later tests.
        AppSettings.adMode = "0";
        // The database outlives the test: a screen left open would go on observing the chosen
        // group and start filter loads in later tests.
        controller.pause().stop().destroy();
    }

    /** Expands the news app's row, whose entries open its article screen. */
    private RecyclerView openNewsEntries() throws InterruptedException {
        // Registers ARTICLE with the package manager, so the entries' intent resolves and can be
        // started.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(ARTICLE);
        View newsRow = list.getChildAt(1);
        newsRow.performClick();
        RecyclerView entries = newsRow.findViewById(R.id.recycleView);
        idleUntil(() -> entries.getChildCount() == 2);
        return entries;
    }

    private static String firstTitle(RecyclerView entries) {
        // txt_medianame holds an entry's title.
        return ((TextView) entries.getChildAt(0).findViewById(R.id.txt_medianame)).getText().toString();
    }

    /**
     * Linear search by equals over the dialog's items; returns -1 when the name isn't listed.
     */
    private static int indexOf(ListView names, String name) {
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            if (name.equals(names.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }
}
