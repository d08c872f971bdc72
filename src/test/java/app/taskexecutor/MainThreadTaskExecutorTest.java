/*
 * Checks both paths of MainThreadTaskExecutor. executeOnBackgroundThread hands work to the
 * executor given to the constructor, and the main-thread executor posts work to the main looper,
 * so that task runs only when the looper is idled.
 */
package app.taskexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTaskExecutorTest {

    @Test
    public void runsATaskInTheBackgroundAndOneOnTheMainThread() throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        MainThreadTaskExecutor executor = new MainThreadTaskExecutor(background);
        Thread main = Looper.getMainLooper().getThread();
        AtomicReference<Thread> backgroundRan = new AtomicReference<>();
        AtomicReference<Thread> mainRan = new AtomicReference<>();

        executor.executeOnBackgroundThread(() -> backgroundRan.set(Thread.currentThread()));
        // Shutdown and the wait make sure the background task has finished before its thread is
        // compared.
        background.shutdown();
        background.awaitTermination(5, TimeUnit.SECONDS);
        executor.getMainThreadExecutor().execute(() -> mainRan.set(Thread.currentThread()));
        // Nothing has run yet: execute only posts the task and does not run it inline.
        assertNull(mainRan.get());
        shadowOf(Looper.getMainLooper()).idle();

        assertNotEquals(main, backgroundRan.get());
        assertEquals(main, mainRan.get());
    }
}
