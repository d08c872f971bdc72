package engine.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.batterysaver.activity.DNDActivity;
import com.app.batterysaver.activity.SplashActivityV3;
import com.app.batterysaver.battery_module.New_MainAcitivity;
import com.app.batterysaver.engine.TransLaunchFullAdsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.info.NotiBlockerPrefs;

@RunWith(RobolectricTestRunner.class)
public class MapperActivityTest {

    @Test
    public void theMappersValueReachesTheMainScreensDeepLink() throws Exception {
        NotiBlockerPrefs.setGrantPermissionDefault(RuntimeEnvironment.getApplication(), true);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MapperActivity.class).putExtra("value", "settings");
        Activity screen = Robolectric.buildActivity(MapperActivity.class, push).setup().get();

        Intent launcher = shadowOf(screen).getNextStartedActivity();
        assertEquals("deeplink", launcher.getStringExtra("click_type"));
        assertEquals("settings", launcher.getStringExtra("click_value"));

        // On through the launcher, as the system starts each screen, until the deep link's screen opens.
        List<String> path = new ArrayList<>();
        for (Intent next = launcher; next != null && path.size() < 5; next = shadowOf(screen).getNextStartedActivity()) {
            String name = next.getComponent().getClassName();
            path.add(name);
            if (name.equals(DNDActivity.class.getName())) {
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of(SplashActivityV3.class.getName(), TransLaunchFullAdsActivity.class.getName(),
                New_MainAcitivity.class.getName(), DNDActivity.class.getName()), path);
    }
}
