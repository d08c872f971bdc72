package app.nordalor;

import android.content.Context;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Tab 1 of the main screen: the per-app switches, the search box and the master switch. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanerFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private NotificationCleanerFragment tab;

    @Before
    public void openTab() throws Exception {
        ScreensTestApps.install(context, "com.example.alpha", "Alpha");
        ScreensTestApps.install(context, "com.example.beta", "Beta");
        New_MainAcitivity main = Robolectric.setupActivity(New_MainAcitivity.class);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotificationCleanerFragment) {
                tab = (NotificationCleanerFragment) fragment;
            }
        }
        ScreensTestApps.idleUntil(() -> ScreensTestApps.row(tab.appsList, "Alpha") != null);
    }

    @After
    public void forgetApps() {
        ScreensTestApps.forgetInstalled(context);
    }

    @Test
    public void appSwitchDecidesWhetherTheListenerCleansTheApp() throws Exception {
        new NotificationPrefs(context).setNotificationEnabled(true);
        SwitchCompat alpha = (SwitchCompat) ScreensTestApps.row(tab.appsList, "Alpha").findViewById(R.id.enable);
        assertTrue(alpha.isChecked());
        alpha.performClick();
        assertFalse(ScreensTestApps.listenerCleans("com.example.alpha"));
        alpha.performClick();
        assertTrue(ScreensTestApps.listenerCleans("com.example.alpha"));
    }

    @Test
    public void searchNarrowsTheList() throws Exception {
        assertTrue(ScreensTestApps.row(tab.appsList, "Beta") != null);
        tab.searchView.setText("al");
        ScreensTestApps.idleUntil(() -> ScreensTestApps.row(tab.appsList, "Beta") == null
                && ScreensTestApps.row(tab.appsList, "Alpha") != null);
        tab.searchView.setText("zz");
        ScreensTestApps.idleUntil(() -> tab.noAppsView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.appsList.getVisibility());
    }

    @Test
    public void masterSwitchTurnsTheCleanerOnAndOff() {
        SwitchCompat master = tab.getView().findViewById(R.id.enable);
        assertFalse(master.isChecked());
        master.performClick();
        assertTrue(ScreensTestApps.listenerCleans("com.example.beta"));
        master.performClick();
        assertFalse(ScreensTestApps.listenerCleans("com.example.beta"));
    }
}
