/*
 * Checks that MapperActivity forwards its "value" extra to SplashActivityV3 as a deep link, with
 * click_type "deeplink" and the value unchanged as click_value.
 */
package engine.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.batterysaver.activity.SplashActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapperActivityTest {

    @Test
    public void theMappersValueGoesToTheLauncherAsADeepLink() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MapperActivity.class).putExtra("value", "settings");
        Activity screen = Robolectric.buildActivity(MapperActivity.class, push).setup().get();

        // Only the started intent is checked, not a launched splash screen.
        Intent launcher = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivityV3.class.getName(), launcher.getComponent().getClassName());
        assertEquals("deeplink", launcher.getStringExtra("click_type"));
        assertEquals("settings", launcher.getStringExtra("click_value"));
    }
}
