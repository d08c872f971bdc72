/*
 * Serializes request bodies with Gson and checks their key sets and values against a prepared
 * context.
 */
package app.network.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.identity.ActivityNameResolver;

@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {

    private static JsonObject json(Object body) {
        // serializeNulls keeps keys whose value is null, so the key-set check sees every field.
        return new GsonBuilder().serializeNulls().create().toJsonTree(body).getAsJsonObject();
    }

    @Test
    public void aRequestBodyCarriesItsKeys() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityNameResolver identity = new ActivityNameResolver(context);
        // The launch count 4 comes back as the string "4".
        identity.setLaunchCount(4);
        // The device id set here must reappear as virtual_id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");

        JsonObject gcm = json(new GcmRegistrationRequest(context, "token-1"));

        // The key set must match exactly: a field added to or dropped from the body fails here.
        assertEquals(Set.of("app_id", "screen", "version", "dversion", "osversion", "gcmid", "country", "os",
                "virtual_id", "launchcount", "unique_id"), gcm.keySet());
        assertEquals(AppConfig.APP_ID, gcm.get("app_id").getAsString());
        assertEquals("token-1", gcm.get("gcmid").getAsString());
        assertEquals("1", gcm.get("os").getAsString());
        assertEquals("4", gcm.get("launchcount").getAsString());
        assertEquals(identity.getUniqueId(), gcm.get("unique_id").getAsString());
        assertEquals("device-7", gcm.get("virtual_id").getAsString());

        // Each topic name becomes an object with a single topicName key, in list order.
        JsonObject topics = json(new TopicsRequest(context, new ArrayList<>(List.of("news", "deals"))));
        assertEquals("[{\"topicName\":\"news\"},{\"topicName\":\"deals\"}]", topics.get("app_topics").toString());
    }
}
