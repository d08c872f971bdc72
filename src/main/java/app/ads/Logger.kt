/*
 * Passes the caller's tag and message straight to Log.d at debug level.
 */
package app.ads

import android.util.Log

/** Debug logging of the ad providers, under the caller's tag. */
object Logger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
