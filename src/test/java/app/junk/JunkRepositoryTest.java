package app.junk;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.model.AppFilter;
import model.HistoryItem;
import model.JunkGroup;
import model.NotificationEntry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The cleaner's store over the real Room database, as the screens and the listener call it. */
@RunWith(RobolectricTestRunner.class)
public class JunkRepositoryTest {

    private final JunkRepository repository = new JunkRepository(RuntimeEnvironment.getApplication());

    @Test
    public void junkGroupKeepsItsEntries() throws Exception {
        JunkGroup saved = group(JunkGroup::new, "com.example.chat", 5, "hello", "world");
        JunkGroup read = onSerial(() -> {
            repository.saveJunkGroup(saved);
            return repository.getJunkGroup("com.example.chat");
        });
        NotificationEntry second = read.getNotifications().get(1);
        assertEquals(2, read.getNotifications().size());
        assertEquals("world", second.title);
        assertEquals(5, read.getPostTime());
    }

    @Test
    public void groupUpdatedByNameIsObserved() throws Exception {
        LiveData<AppFilter> social = repository.getGroupFilter("Social");
        AppFilter filter = new AppFilter();
        filter.setTitle("Social");
        filter.setPackages(new ArrayList<>(Arrays.asList("a")));
        repository.insertGroup(filter);
        AppFilter stored = await(social, f -> f != null);

        AppFilter update = new AppFilter();
        update.setCategory("Social");
        update.setGroupId(stored.getGroupId());
        update.setSelectedPackages(Arrays.asList("a", "b"));
        repository.updateGroup(update);
        assertEquals(Arrays.asList("a", "b"), await(social, f -> f.getPackages().size() == 2).getPackages());
    }

    @Test
    public void historyIsNewestFirst() throws Exception {
        onSerial(() -> {
            repository.saveHistory(group(HistoryItem::new, "old.app", 100, "x"));
            repository.saveHistory(group(HistoryItem::new, "new.app", 200, "y"));
            return null;
        });
        List<HistoryItem> history = await(repository.getHistory(), list -> list.size() == 2);
        assertEquals("new.app", history.get(0).getPackageName());
        assertEquals("old.app", history.get(1).getPackageName());
    }

    @Test
    public void deleteByPackageThenDeleteAllEmptyTheTable() throws Exception {
        onSerial(() -> {
            repository.saveJunkGroup(group(JunkGroup::new, "one.app", 1, "a"));
            repository.saveJunkGroup(group(JunkGroup::new, "two.app", 2, "b"));
            return null;
        });
        repository.deleteByPackage("one.app");
        assertNull(onSerial(() -> repository.getJunkGroup("one.app")));
        assertEquals("two.app", onSerial(() -> repository.getJunkGroup("two.app")).getPackageName());
        repository.deleteAll();
        assertTrue(onSerial(repository::getAllJunkGroups).isEmpty());
    }

    private static <T extends JunkGroup> T group(Callable<T> type, String pkg, long time, String... titles)
            throws Exception {
        T group = type.call();
        group.setPackageName(pkg);
        group.setPostTime(time);
        for (String title : titles) {
            NotificationEntry entry = new NotificationEntry();
            entry.packageName = pkg;
            entry.title = title;
            group.getNotifications().add(entry);
        }
        return group;
    }

    /** Runs a job after the repository's queued writes, off the main thread as Room requires. */
    public static <T> T onSerial(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        AsyncTask.SERIAL_EXECUTOR.execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    private static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        data.observeForever(value -> { });
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && ready.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        fail("LiveData never got the expected value: " + data.getValue());
        return null;
    }
}
