package com.app.batterysaver.activity;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.adapter.HistoryAdapter;
import app.junk.JunkRepository;
import model.HistoryItem;
import model.NotificationEntry;

import static app.nordalor.ScreensTestApps.idleUntil;
import static org.junit.Assert.assertEquals;

/** The history lists the apps with entries in the chosen period, busiest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static final long HOUR = 3600_000L;
    private static final List<String> MINE = Arrays.asList("com.example.quiet", "com.example.busy", "com.example.old");

    @Test
    public void periodListsTheAppsWithEntriesInItBusiestFirst() throws Exception {
        long now = System.currentTimeMillis();
        FutureTask<Void> save = new FutureTask<>(() -> {
            JunkRepository repository = new JunkRepository(RuntimeEnvironment.getApplication());
            repository.saveHistory(history("com.example.quiet", now - HOUR));
            repository.saveHistory(history("com.example.busy", now - HOUR, now - 2 * HOUR, now - 3 * HOUR));
            repository.saveHistory(history("com.example.old", now - 72 * HOUR, now - 73 * HOUR, now - 74 * HOUR,
                    now - 75 * HOUR));
            return null;
        });
        AsyncTask.SERIAL_EXECUTOR.execute(save);
        save.get(10, TimeUnit.SECONDS);

        // The first load shows today's apps.
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("com.example.busy", "com.example.quiet"), packages(list));

        activity.findViewById(R.id.ivFilter).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        filter.getListView().performItemClick(null, 2, 2);
        idleUntil(() -> packages(list).size() == 3);
        assertEquals(Arrays.asList("com.example.old", "com.example.busy", "com.example.quiet"), packages(list));
    }

    private static HistoryItem history(String packageName, long... times) {
        HistoryItem item = new HistoryItem();
        item.setPackageName(packageName);
        item.setPostTime(times[0]);
        for (long time : times) {
            NotificationEntry entry = new NotificationEntry();
            entry.packageName = packageName;
            entry.postTime = time;
            item.getNotifications().add(entry);
        }
        return item;
    }

    /** This test's apps in the order listed (the database outlives a test and may hold others). */
    private static List<String> packages(RecyclerView list) {
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (MINE.contains(adapter.getItem(i).getPackageName())) {
                packages.add(adapter.getItem(i).getPackageName());
            }
        }
        return packages;
    }
}
