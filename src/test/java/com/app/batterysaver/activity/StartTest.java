/*
 * Follows the start-up path one intent at a time. Robolectric records each activity start instead
 * of performing it, and next takes the recorded intent, so each step is built from the intent the
 * step before it sent. On a first run, the splash screen hands off to the onboarding. Once the
 * grant flag in NotiBlockerPrefs is set, it goes to TransLaunchFullAdsActivity, which
 * throughLaunchGate runs as far as New_MainAcitivity. The click extras must survive every hop.
 * Granting access is simulated by writing the secure listener setting, and the onboarding is
 * expected to restart itself.
 */
package com.app.batterysaver.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.app.batterysaver.R;
import com.app.batterysaver.battery_module.New_MainAcitivity;
import com.app.batterysaver.engine.TransLaunchFullAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.info.NotiBlockerPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, onboarding and launch gate, as far as the main screen's intent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunOpensTheOnboarding() {
        // Fresh preferences make this a first run.
        Activity splash = Robolectric.buildActivity(SplashActivityV3.class).setup().get();
        assertEquals(PermissionActivity.class.getName(), next(splash).getComponent().getClassName());
        // The splash finishes itself, so Back cannot return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunReachesTheMainScreenWithTheClickValue() {
        // Marking the permission step as done makes the splash skip the onboarding.
        NotiBlockerPrefs.setGrantPermissionDefault(RuntimeEnvironment.getApplication(), true);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivityV3.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", "manage_app");
        // The intent the splash started, which throughLaunchGate expects to target the launch
        // gate.
        Intent gate = next(Robolectric.buildActivity(SplashActivityV3.class, launch).setup().get());

        Intent main = throughLaunchGate(gate);
        // The click value passes from the splash through the gate to the main screen unchanged.
        assertEquals("manage_app", main.getStringExtra("click_value"));
    }

    @Test
    public void skipInTheOnboardingReachesTheMainScreen() {
        Activity onboarding = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Skip sets the grant flag checked below and moves on to the gate.
        onboarding.findViewById(R.id.skip).performClick();

        Intent main = throughLaunchGate(next(onboarding));
        // fromPermission tells the main screen it was reached from the onboarding.
        assertTrue(main.getBooleanExtra("fromPermission", false));
        assertTrue(NotiBlockerPrefs.isGrantPermissionDefault(onboarding));
    }

    @Test
    public void grantingNotificationAccessRestartsTheOnboardingWithTheClickValue() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PermissionActivity.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", "manage_app");
        Activity onboarding = Robolectric.buildActivity(PermissionActivity.class, open).setup().get();
        // After the button, the grant is simulated by writing the flattened NLService component
        // into enabled_notification_listeners.
        onboarding.findViewById(R.id.button).performClick();
        Settings.Secure.putString(onboarding.getContentResolver(), "enabled_notification_listeners",
                "com.app.batterysaver/com.app.batterysaver.noticleaner.NLService");
        // Advancing the paused main looper by one second runs any posted or delayed check that
        // watches for the new access.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent restart = next(onboarding);
        // Other activities may be started first, some with no component, such as implicit settings
        // intents; they are skipped until one targets PermissionActivity.
        while (!PermissionActivity.class.getName().equals(restart.getComponent() == null ? null : restart.getComponent().getClassName())) {
            restart = next(onboarding);
        }
        assertEquals("deeplink", restart.getStringExtra("click_type"));
        assertEquals("manage_app", restart.getStringExtra("click_value"));
    }

    /**
     * Shared with other tests: checks that the intent targets the gate, runs the gate, and returns
     * the intent it forwarded to the main screen.
     */
    public static Intent throughLaunchGate(Intent gate) {
        assertEquals(TransLaunchFullAdsActivity.class.getName(), gate.getComponent().getClassName());
        Activity launchGate = Robolectric.buildActivity(TransLaunchFullAdsActivity.class, gate).setup().get();
        // Idling runs the gate's posted work, which is what starts the main screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = next(launchGate);
        assertEquals(New_MainAcitivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launchGate.isFinishing());
        return main;
    }

    private static Intent next(Activity activity) {
        // Removes and returns the oldest recorded start, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
