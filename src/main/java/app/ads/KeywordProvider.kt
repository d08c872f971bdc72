/*
 * Reads the keywords from a preferences file of their own, which is opened once from the
 * application context and then kept.
 */
package app.ads

import android.content.Context
import android.content.SharedPreferences

/** The content-targeting keywords of the ad requests: one comma-separated list kept in the app's preferences. */
object KeywordProvider {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("ad_keywords", Context.MODE_PRIVATE)
        }
    }

    /**
     * Calls init first, so callers never have to; returns null while no keywords have been stored.
     */
    fun keywords(context: Context): String? {
        init(context)
        return prefs?.getString("keywords", null)
    }
}
