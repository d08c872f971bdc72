/*
 * Builds AdMob ad requests, adding the npa extra and keywords based on values read through
 * CalldoradoApplication, and broadcasts ad events within the app's own package.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdRequests {
    fun createAdRequest(context: Context, adProfileModel: AdProfileModel): AdRequest {

        val adRequestBuilder = AdRequest.Builder()

        addTargeting(context, adRequestBuilder, adProfileModel)

        return adRequestBuilder.build()
    }

    fun addTargeting(context: Context, adRequestBuilder: AdRequest.Builder, adProfileModel:
    AdProfileModel) {
        // Any exception ends targeting early and is swallowed, so the request is still built with
        // whatever was added before the failure.
        try {
            val config = CalldoradoApplication.e(context).r()

            if (!config.h().p()) {
                StatsReceiver.p(context, adProfileModel, "ad_dfp_npa_requested",
                    adProfileModel.T())
            }

            if (CalldoradoApplication.e(context).Q() && config.a().f0() == false) {
                val extras = Bundle()
                // With npa set to 1, AdMob is asked for non-personalized ads.
                extras.putString("npa", "1")
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }

            KeywordProvider.init(context)
            val contentTargeting = KeywordProvider.keywords(context)
            if (contentTargeting != null && contentTargeting.isNotEmpty()) {
                // Splits on commas with no limit, so a,b gives two keywords.
                val keywordsList = Regex(",").split(contentTargeting, 0).toTypedArray()
                for (keyword in keywordsList) {
                    adRequestBuilder.addKeyword(keyword)
                }
            }
        } catch (e: Exception) {}
    }
    fun sendAdEvent(context: Context, adEvent: String) {
        val intent = Intent()
        // Limiting the broadcast to this package keeps other apps from receiving it.
        intent.setPackage(context.packageName)
        intent.action = "com.sdk.event.ad"
        intent.putExtra("adEvent", adEvent)
        context.sendBroadcast(intent)
    }

}
