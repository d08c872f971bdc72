/*
 * Writes each message at debug level under the fixed DebugLog tag.
 */
package app.ads

import android.util.Log

/** Debug logging of the ad providers' decisions. */
object DebugLog {
    fun log(msg: String) {
        Log.d("DebugLog", msg)
    }
}
