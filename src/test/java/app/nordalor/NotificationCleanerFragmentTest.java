/*
 * Robolectric tests that drive the notification-cleaner tab inside the main activity. Each test
 * finds the fragment among the activity's fragments and waits through ScreensTestApps.idleUntil
 * for the background app load to fill the list. It then acts on the views and checks either the
 * views or, through ScreensTestApps.listenerCleans, whether the listener service now removes an
 * app's notification. The apps Alpha and Beta are installed before every test and taken out of the
 * process-wide cache after it, so each test sees the same rows. Two tests replace the AsyncTask
 * executor to control when the load runs, and restore it with null afterwards.
 */
package app.nordalor;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.New_MainAcitivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.info.AppInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 1 of the main screen: the per-app switches, the search box and the master switch. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private NotificationCleanerFragment tab;

    @Before
    public void openTab() throws Exception {
        ScreensTestApps.install(context, "com.example.alpha", "Alpha");
        ScreensTestApps.install(context, "com.example.beta", "Beta");
        // setupActivity takes the activity through create, start and resume, so the fragment's
        // view exists. The apps are installed first so that the load sees them.
        tab = openTabOf(Robolectric.setupActivity(New_MainAcitivity.class));
        // The load finishes off the main thread, and the row appears only after the main looper
        // has delivered its result.
        ScreensTestApps.idleUntil(() -> ScreensTestApps.row(tab.appsList, "Alpha") != null);
    }

    @After
    public void forgetApps() {
        // Without this, the apps cached here would show up as rows in the next test.
        ScreensTestApps.forgetInstalled(context);
    }

    @Test
    public void appSwitchDecidesWhetherTheListenerCleansTheApp() throws Exception {
        // The cleaner is switched on first, so the per-app switch alone decides the outcome.
        new NotificationPrefs(context).setNotificationEnabled(true);
        SwitchCompat alpha = (SwitchCompat) ScreensTestApps.row(tab.appsList, "Alpha").findViewById(R.id.enable);
        // Apps start switched on, so the first click turns Alpha off and the second turns it back
        // on.
        assertTrue(alpha.isChecked());
        alpha.performClick();
        assertFalse(ScreensTestApps.listenerCleans("com.example.alpha"));
        alpha.performClick();
        assertTrue(ScreensTestApps.listenerCleans("com.example.alpha"));
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        assertTrue(ScreensTestApps.row(tab.appsList, "Beta") != null);
        // "al" matches Alpha but not Beta. The filter result arrives later on the main looper,
        // hence the wait.
        tab.searchView.setText("al");
        ScreensTestApps.idleUntil(() -> ScreensTestApps.row(tab.appsList, "Beta") == null
                && ScreensTestApps.row(tab.appsList, "Alpha") != null);
        // With no match, the list is hidden and the empty view is shown instead.
        tab.searchView.setText("zz");
        ScreensTestApps.idleUntil(() -> tab.noAppsView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.appsList.getVisibility());
    }

    @Test
    public void filteringWithEmptyTextKeepsTheRows() throws Exception {
        NotificationAdapter adapter = (NotificationAdapter) tab.appsList.getAdapter();
        AtomicBoolean done = new AtomicBoolean();
        // The filter is driven directly through the adapter. The listener records completion
        // because results are published asynchronously.
        adapter.getFilter().filter("", count -> done.set(true));
        ScreensTestApps.idleUntil(done::get);
        // An empty constraint leaves every loaded app in the adapter, as many as the fragment's
        // full apps list.
        assertEquals(tab.apps.size(), adapter.getItemCount());
        assertEquals(View.GONE, tab.noAppsView.getVisibility());
    }

    @Test
    public void blockedCountCountsAllAppsWhileSearching() throws Exception {
        tab.searchView.setText("al");
        ScreensTestApps.idleUntil(() -> ScreensTestApps.row(tab.appsList, "Beta") == null);
        ScreensTestApps.row(tab.appsList, "Alpha").findViewById(R.id.enable).performClick();
        NotificationAdapter adapter = (NotificationAdapter) tab.appsList.getAdapter();
        // The denominator is the full list (2 here), not the single row left by the search. For
        // example, the expected text is the adapter's blocked count followed by "/2 Apps Blocked".
        assertEquals(adapter.getBlockedCount() + "/" + tab.apps.size() + " Apps Blocked", tab.blockedCountView.getText().toString());
    }

    @Test
    public void textTypedWhileLoadingFiltersTheLoadedList() throws Exception {
        List<Runnable> held = new ArrayList<>();
        // Holding the load tasks instead of running them lets text be typed before any app is
        // loaded.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        NotificationCleanerFragment loading = openTabOf(Robolectric.setupActivity(New_MainAcitivity.class));
        loading.searchView.setText("al");
        // Null restores the normal executor before the held tasks are run.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // Running the held tasks now finishes the load after the search text was set.
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        ScreensTestApps.idleUntil(() -> ScreensTestApps.row(loading.appsList, "Alpha") != null
                && ScreensTestApps.row(loading.appsList, "Beta") == null);
        // One row only: Beta is filtered out even though the text arrived before the data.
        assertEquals(1, loading.appsList.getAdapter().getItemCount());
    }

    @Test
    public void defaultPackagesAreKeptFromTheFirstLoad() throws Exception {
        // The stored list as on a first start, before the default packages are in it.
        new NotificationDatabase(context).deletePackage("com.android.contacts");
        // Installed after the deletion so that the load finds the package but the stored list
        // lacks it.
        ScreensTestApps.install(context, "com.android.contacts", "Address book");
        // Each load runs to its end on a background thread before execute returns.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // The task runs on its own thread, and join makes execute block until the load is
            // done.
            Thread thread = new Thread(task);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // Rewrapped because an executor's execute cannot throw checked exceptions.
                throw new IllegalStateException(e);
            }
        });
        NotificationCleanerFragment loaded;
        try {
            loaded = openTabOf(Robolectric.setupActivity(New_MainAcitivity.class));
        } finally {
            // Restoring in finally keeps later tests from running loads this way if setup throws.
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
        // The adapter is set only once the load's result has been delivered on the main looper.
        ScreensTestApps.idleUntil(() -> loaded.appsList.getAdapter() != null);
        AppInfo contacts = null;
        for (AppInfo app : loaded.apps) {
            if (app.getPackageName().equals("com.android.contacts")) {
                contacts = app;
            }
        }
        // The contacts app comes back selected even though it was removed from the stored list, so
        // the defaults are applied during this first load.
        assertTrue(contacts.selected);
    }

    @Test
    public void masterSwitchTurnsTheCleanerOnAndOff() {
        // This is searched from the fragment's root view. The test treats the first match as the
        // master switch, which starts unchecked.
        SwitchCompat master = tab.getView().findViewById(R.id.enable);
        assertFalse(master.isChecked());
        // Switched on, Beta is cleaned even though its own switch was never touched. Switched off
        // again, it is not.
        master.performClick();
        assertTrue(ScreensTestApps.listenerCleans("com.example.beta"));
        master.performClick();
        assertFalse(ScreensTestApps.listenerCleans("com.example.beta"));
    }

    @Test
    public void homeAfterTurningTheCleanerOffReturnsTheClearFlag() {
        SwitchCompat master = tab.getView().findViewById(R.id.enable);
        // The cleaner is turned on and then off again before home is chosen.
        master.performClick();
        master.performClick();
        tab.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Intent result = shadowOf(tab.getActivity()).getResultIntent();
        assertTrue(result.getBooleanExtra("key_update_data_clear", false));
    }

    /**
     * Returns the first NotificationCleanerFragment attached to the activity, or null when there
     * is none.
     */
    private static NotificationCleanerFragment openTabOf(New_MainAcitivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotificationCleanerFragment) {
                return (NotificationCleanerFragment) fragment;
            }
        }
        return null;
    }
}
