/*
 * Launches the main screen with a deeplink intent and checks its tabs, its drawer, and how it
 * routes click_value. Switching tabs depends on notification access: without it, selecting another
 * tab snaps back to the first; once access is granted through the secure setting, "manage_app"
 * opens tab 1 and "settings" starts DNDActivity. start always idles the main looper after setup,
 * so posted tab changes and launches are finished before anything is checked.
 */
package com.app.batterysaver.battery_module;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.app.batterysaver.R;
import com.app.batterysaver.activity.DNDActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class New_MainAcitivityTest {

    @Test
    public void showsThreeTabsAndTheDrawerItems() {
        New_MainAcitivity main = start(null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The TabLayout and the ViewPager adapter must agree on three pages.
        assertEquals(3, tabs.getTabCount());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        // Index 1 is the Manage apps tab, the same one that "manage_app" opens.
        assertEquals("Manage apps", tabs.getTabAt(1).getText().toString());
        Menu drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // These drawer entries are all expected to be visible by default.
        for (int id : new int[]{R.id.nav_history, R.id.nav_edit, R.id.nav_setting, R.id.nav_whats,
                R.id.nav_share, R.id.nav_about, R.id.nav_feedback, R.id.nav_free_apps}) {
            assertTrue(drawer.findItem(id).isVisible());
        }
        // The pro item follows the remote pro flag, which is off.
        assertFalse(drawer.findItem(R.id.nav_pro).isVisible());
    }

    @Test
    public void tabTapWithoutNotificationAccessSnapsBackToTheFirstTab() {
        New_MainAcitivity main = start(null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // select() fires the tab listener; the idle call runs the reset it posts.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Both the tabs and the pager must be back at 0; resetting only one of them would fail
        // here.
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void clickValueManageAppOpensTheManageTab() {
        // Access is written before start, so it is already in place while the activity handles
        // click_value during setup.
        grantNotificationAccess();
        New_MainAcitivity main = start("manage_app");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void clickValueSettingsStartsTheSchedule() {
        grantNotificationAccess();
        New_MainAcitivity main = start("settings");
        assertEquals(DNDActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void grantNotificationAccess() {
        // The value is a flattened "package/class" component, the format the
        // enabled_notification_listeners secure setting uses for its entries.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", "com.app.batterysaver/com.app.batterysaver.noticleaner.NLService");
    }

    /**
     * start(null) still adds a click_value extra, holding null, which the tabs test treats as no
     * target.
     */
    private static New_MainAcitivity start(String clickValue) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), New_MainAcitivity.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", clickValue);
        New_MainAcitivity main = Robolectric.buildActivity(New_MainAcitivity.class, intent).setup().get();
        // Idling lets routing that is posted during setup run before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
