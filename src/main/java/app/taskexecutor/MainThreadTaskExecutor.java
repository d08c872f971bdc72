/*
 * Supplies a TaskExecutor whose main-thread work goes through one Handler on the main looper and
 * whose background work runs serially on the executor given at construction. Background commands
 * run one after another in submission order, never at the same time.
 */
package app.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;

/**
 * getMainThreadExecutor() returns an executor that posts every command to the main thread, while
 * executeOnBackgroundThread() and getBackgroundExecutor() share one
 * SerialExecutor built around the executor passed in.
 */
public class MainThreadTaskExecutor implements TaskExecutor {

    /**
     * Calls postToMainThread only when execute runs, so this field can be declared before
     * mainHandler is assigned.
     */
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMainThread(command);
        }
    };
    /**
     * Built on Looper.getMainLooper(), so posts reach the main thread even when this object is
     * created on another thread.
     */
    private final Handler mainHandler = new Handler(
            Looper.getMainLooper());
    private final SerialExecutor serialExecutor;

    public MainThreadTaskExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    @Override
    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public void executeOnBackgroundThread(Runnable command) {
        serialExecutor.execute(command);
    }

    @Override
    public SerialExecutor getBackgroundExecutor() {
        return serialExecutor;
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
