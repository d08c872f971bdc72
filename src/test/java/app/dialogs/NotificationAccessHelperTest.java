/*
 * Checks that the access hint screen displays the text passed to the helper.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.app.batterysaver.R;
import com.app.batterysaver.permissionpromp.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationAccessHelperTest {

    @Test
    public void hintScreenShowsTheGivenText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationAccessHelper.show(host, "Turn it on");

        // The helper only starts an activity; building PermissionActivity from that very intent
        // carries its extras to the title view.
        Intent started = shadowOf(host).getNextStartedActivity();
        PermissionActivity hint = Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
        // The text must reach R.id.permission_title unchanged.
        assertEquals("Turn it on", ((TextView) hint.findViewById(R.id.permission_title)).getText().toString());
    }
}
