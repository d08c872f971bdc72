/*
 * Routes the activity's launch intent: a "_user_name_" extra other than "default_user" opens that
 * conversation, while "default_user" opens the home screen for the "Mediatype" extra.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;

import com.dorvitra.whatsdelete.activities.ConversationActivity;

import app.home.HomeFragment;

public class IntentInterceptor {

    public static void handleIntent(Activity activity) {

        try {
            final Intent intent = activity.getIntent();
            if (intent != null) {
                final String name = intent.getStringExtra("_user_name_");
                String mediaType = intent.getStringExtra("Mediatype");
                System.out.println("Interceptor.interceptNotification " + mediaType);
                // An intent without a user name is ignored, and any exception thrown while routing
                // is silently dropped.
                if (null != name) {
                    if (!name.equals("default_user"))
                        ConversationActivity.start(activity, name);
                    else
                        HomeFragment.openForMedia(activity, mediaType);
                }
            }
        } catch (Exception e) {}
    }

}
