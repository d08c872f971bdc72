/*
 * Logs failed loads of a DfpNativeAdProvider's ad under the BiddingAdLoader tag, with the error
 * code, the message and whether that provider was already destroyed; other events keep
 * AdListener's default handling.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** Listens to a DfpNativeAdProvider's ad load; a failure leaves its container empty and is logged. */
class AdLoadListener(private val context: Context, private val provider: DfpNativeAdProvider) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        Logger.log("BiddingAdLoader", "onAdFailedToLoad: ${error.code} ${error.message}, " +
                "destroyed = ${provider.isDestroyed()}")
    }
}
