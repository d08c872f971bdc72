/*
 * Only starts PermissionActivity, passing the message as the _permission_title extra; it opens no
 * settings itself.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;

import com.app.batterysaver.permissionpromp.PermissionActivity;

/**
 * The hint shown over the system's notification-access settings: the translucent prompt screen
 * with the given text.
 */
public class NotificationAccessHelper {

    public static void show(Activity activity, String message) {
        activity.startActivity(new Intent(activity, PermissionActivity.class)
                .putExtra("_permission_title", message));
    }
}
