/*
 * Converts an Intent to a single string that keeps its action, data and extras.
 */
package app.nordalor;

import android.content.Intent;

/**
 * The string form in which a captured notification's content intent is stored
 * (NotificationEntry.intentUri); Intent.parseUri reads it back.
 */
public class IntentUtils {

    public static String toUriString(Intent intent) {
        // URI_INTENT_SCHEME gives an "intent:" string that Intent.parseUri can turn back into an
        // equal Intent.
        return intent.toUri(Intent.URI_INTENT_SCHEME);
    }
}
