/*
 * Drives the launch rate prompt through its positive button and checks the store intent it fires.
 */
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateUsHelperTest {

    @Test
    public void positiveButtonOpensTheStorePageAndEndsTheLaunchPrompt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().showLaunchPrompt(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper, so the started activity is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The store page address is built from the activity's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), opened.getDataString());
        // A second call must not show a new dialog: the latest dialog is still the one already
        // answered.
        AdManager.getInstance().showLaunchPrompt(activity);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
