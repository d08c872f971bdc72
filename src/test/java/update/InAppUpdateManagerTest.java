/*
 * Checks that an update check made with no app store present ends by calling the host's
 * showRatePrompt.
 */
package update;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import listener.UpdateListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateManagerTest {

    /**
     * The host records only whether the rate prompt was shown. It ignores changes to the update
     * state.
     */
    public static class Host extends Activity implements UpdateListener {
        boolean ratePromptShown;

        @Override
        public void showRatePrompt() {
            ratePromptShown = true;
        }

        @Override
        public void onUpdateStateChanged() {
        }
    }

    @Test
    public void checkWithoutAStoreEndsInTheRatePrompt() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        new InAppUpdateManager(host).checkForUpdate(host);
        // Five seconds on the main looper lets the failed check, and whatever it posts, reach the
        // host.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(host.ratePromptShown);
    }
}
