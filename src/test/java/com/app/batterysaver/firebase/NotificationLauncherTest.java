/*
 * Maps each push key, type1 to type8, to what NotificationLauncher starts. route builds the
 * launcher the way a push tap would, runs only onCreate, checks that the launcher has already
 * finished itself, and returns the one intent it started. A push with no extras falls back to the
 * splash screen, as type1 does, and type7 starts nothing.
 */
package com.app.batterysaver.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.batterysaver.activity.SplashActivityV3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import engine.app.ui.MapperActivity;

@RunWith(RobolectricTestRunner.class)
public class NotificationLauncherTest {

    /** Opens the push router as a push tap does and gives back what it started, or null. */
    private static Intent route(String type, String payload) {
        // An explicit intent to the launcher; the payload is stored under the key named by type.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), NotificationLauncher.class);
        if (type != null) {
            push.putExtra(type, payload);
        }
        // Only create() runs, so the launcher must call finish inside onCreate for the isFinishing
        // check to pass.
        NotificationLauncher launcher = Robolectric.buildActivity(NotificationLauncher.class, push).create().get();
        assertTrue(launcher.isFinishing());
        // Null when the launcher started nothing.
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * Valid only for explicit intents; the ACTION_VIEW cases are checked by action and data
     * instead.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachPushTypeReachesItsScreenOrAction() {
        assertEquals(SplashActivityV3.class.getName(), screen(route("type1", "open")));
        assertEquals(SplashActivityV3.class.getName(), screen(route(null, null)));

        // type2 opens its payload URL with ACTION_VIEW.
        Intent web = route("type2", "https://example.com/offer");
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/offer", web.getDataString());

        // type3 passes the whole comma-separated payload, unsplit, to InAppPrompt under the
        // "Utility.INAPP_Text" extra.
        Intent promo = route("type3", "https://example.com/a.png,https://example.com/b");
        assertEquals(InAppPrompt.class.getName(), screen(promo));
        assertEquals("https://example.com/a.png,https://example.com/b", promo.getStringExtra("Utility.INAPP_Text"));

        Intent store = route("type4", "1");
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // type4 opens the app's own store page; only the suffix is checked, so the scheme and host
        // are not pinned.
        assertTrue(store.getDataString().endsWith("details?id=com.app.batterysaver"));
        Intent moreApps = route("type5", "1");
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // type5 takes its URL from the more_apps_url resource rather than from the payload.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.app.batterysaver.R.string.more_apps_url),
                moreApps.getDataString());
        Intent share = route("type6", "1");
        // type6 wraps its share intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        // type7 leads nowhere, so nothing is recorded.
        assertNull(route("type7", "1"));

        Intent mapper = route("type8", "manage_app");
        assertEquals(MapperActivity.class.getName(), screen(mapper));
        // type8 forwards the payload to MapperActivity under "value".
        assertEquals("manage_app", mapper.getStringExtra("value"));
    }
}
