/*
 * Checks history ordering against the real Room database. onSerial, which other tests also use,
 * runs blocking work off the main thread and waits for it.
 */
package app.junk;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import model.HistoryItem;

import static app.nordalor.ScreensTestApps.group;
import static app.nordalor.ScreensTestApps.idleUntil;
import static org.junit.Assert.assertEquals;

/** The cleaner's store over the real Room database, as the screens and the listener call it. */
@RunWith(RobolectricTestRunner.class)
public class JunkRepositoryTest {

    private final JunkRepository repository = new JunkRepository(RuntimeEnvironment.getApplication());

    @Test
    public void historyIsNewestFirst() throws Exception {
        // Both saves run off the main thread and finish before the history is read.
        onSerial(() -> {
            repository.saveHistory(group(new HistoryItem(), "old.app", 100, "x"));
            repository.saveHistory(group(new HistoryItem(), "new.app", 200, "y"));
            return null;
        });
        LiveData<List<HistoryItem>> history = repository.getHistory();
        // Room's LiveData queries run only while observed, so an empty observer is attached.
        history.observeForever(list -> { });
        idleUntil(() -> history.getValue() != null && history.getValue().size() == 2);
        // The newer time comes first: 200 before 100.
        assertEquals("new.app", history.getValue().get(0).getPackageName());
        assertEquals("old.app", history.getValue().get(1).getPackageName());
    }

    /** Runs a job after the repository's queued writes, off the main thread as Room requires. */
    public static <T> T onSerial(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this job follows
        // anything queued on it earlier.
        AsyncTask.SERIAL_EXECUTOR.execute(task);
        // Waits at most 10 seconds; an exception from the job comes back wrapped in
        // ExecutionException.
        return task.get(10, TimeUnit.SECONDS);
    }
}
