/*
 * Seeds the junk repository with three apps whose entries are 1, 2 and 72 hours old and hold 1, 3
 * and 4 items. It then opens the history screen and checks which apps are listed, and in what
 * order, for the default period and again after choosing the third filter entry. The saves finish
 * inside onSerial before the activity starts. The screen loads its list asynchronously, so
 * idleUntil waits for the adapter or the expected size. packages keeps only this test's apps,
 * because rows left by other tests may be present.
 */
package com.app.batterysaver.activity;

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

import app.adapter.HistoryAdapter;
import app.junk.JunkRepository;
import model.HistoryItem;

import static app.junk.JunkRepositoryTest.onSerial;
import static app.nordalor.ScreensTestApps.group;
import static app.nordalor.ScreensTestApps.idleUntil;
import static org.junit.Assert.assertEquals;

/** The history lists the apps with entries in the chosen period, busiest first. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * One hour in milliseconds: 3,600,000.
     */
    private static final long HOUR = 3600_000L;
    /**
     * The only packages the assertions look at.
     */
    private static final List<String> MINE = Arrays.asList("com.example.quiet", "com.example.busy", "com.example.old");

    @Test
    public void periodListsTheAppsWithEntriesInItBusiestFirst() throws Exception {
        long now = System.currentTimeMillis();
        JunkRepository repository = new JunkRepository(RuntimeEnvironment.getApplication());
        // onSerial takes a task that returns a value; the saves have nothing to return, so the
        // block returns null.
        onSerial(() -> {
            repository.saveHistory(group(new HistoryItem(), "com.example.quiet", now - HOUR, "a"));
            repository.saveHistory(group(new HistoryItem(), "com.example.busy", now - 2 * HOUR, "a", "b", "c"));
            // 72 hours back is three days ago, outside today, so this app only appears after a
            // longer period is chosen.
            repository.saveHistory(group(new HistoryItem(), "com.example.old", now - 72 * HOUR, "a", "b", "c", "d"));
            return null;
        });

        // The first load shows today's apps.
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycleView);
        idleUntil(() -> list.getAdapter() != null);
        // Today holds busy with 3 entries and quiet with 1; busy comes first, and old is left out.
        assertEquals(Arrays.asList("com.example.busy", "com.example.quiet"), packages(list));

        activity.findViewById(R.id.ivFilter).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The click selects the third filter entry (position 2, id 2), and the screen then reloads
        // for that period.
        filter.getListView().performItemClick(null, 2, 2);
        // The reload is asynchronous, so the test waits until all three apps are listed.
        idleUntil(() -> packages(list).size() == 3);
        // With the longer period, old's 4 entries put it ahead of busy's 3 and quiet's 1.
        assertEquals(Arrays.asList("com.example.old", "com.example.busy", "com.example.quiet"), packages(list));
    }

    /** This test's apps in the order listed (the database outlives a test and may hold others). */
    private static List<String> packages(RecyclerView list) {
        // The cast relies on the screen using HistoryAdapter; getItem(i) yields the row's history
        // item.
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows from other packages in the persistent database are skipped, so leftovers cannot
            // change the result.
            if (MINE.contains(adapter.getItem(i).getPackageName())) {
                packages.add(adapter.getItem(i).getPackageName());
            }
        }
        return packages;
    }
}
