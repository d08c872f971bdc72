/*
 * Sends Firebase Analytics events, naming each one with the ServerConfig event prefix, an
 * underscore and the given name. Each event carries exactly one string parameter, and a missing
 * parameter name or value falls back to the event name.
 */
@file:JvmName("AnalyticsLogger")

package analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logEvent(eventName: String?) {
    logEventWithParam(eventName, null, null)
}

fun Context.logEventWithParam(eventName: String?, paramName: String?, paramValue: String?) {
    if (eventName == null) return
    val fullEventName = ServerConfig.getEventPrefix() + "_" + eventName
    // With no parameter, logEventWithParam("open", null, null) sends the single pair open=open.
    val key = paramName ?: eventName
    val value = paramValue ?: key
    val params = Bundle()
    params.putString(key, value)
    FirebaseAnalytics.getInstance(this).logEvent(fullEventName, params)
}
