/*
 * Loads a native ad through the Google Mobile Ads AdLoader and renders it into a LinearLayout that
 * is created up front and handed out by F1g before the ad arrives. hSr(context) starts the load.
 * The loader callback stores the ad and builds the view, and hSr() marks the provider destroyed
 * and releases the ad. The callback checks the destroyed flag, so an ad arriving after teardown is
 * freed rather than shown.
 */
package app.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.ad.hSr
import com.calldorado.android.R
import com.calldorado.android.databinding.CdoNativeAdLayout2Binding
import com.calldorado.util.CustomizationUtil
import com.calldorado.util.ViewUtil
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class DfpNativeAdProvider(context: Context, adProfileModel:
AdProfileModel) : hSr(context, adProfileModel) {

    private var nativeAd: NativeAd? = null

    /**
     * Set by hSr() and read in the load callback, which may run after the provider has been torn
     * down.
     */
    private var isDestroyed = false

    /**
     * Stays the same object for the provider's life; each loaded ad replaces its children.
     */
    private val parentLayout = LinearLayout(context)

    override fun hSr(context: Context) {
        if (!RI9.U()) {
            DebugLog.log("Force no fill")
            return
        }
        loadAd()

        // The request event is reported right after the load starts, and only when config.h().Q()
        // is true.
        if (CalldoradoApplication.e(context).r().h().Q()) {
            hSr(AdEvent("dfp_open_bidding", "ad_requested", null, null, RI9.d(), RI9.hashCode()))
        }
    }

    override fun F1g(): ViewGroup {
        return parentLayout
    }

    override fun nmA(): Boolean {
        return true
    }

    override fun hSr() {
        isDestroyed = true
        nativeAd?.destroy()
    }

    fun isDestroyed(): Boolean {
        return isDestroyed
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    fun loadAd() {
        Logger.log("BiddingAdLoader", "load: started")

        // A fixed unit id replaces the value from RI9.d() when RI9.S(vIY) is true.
        val adUnitId = if (RI9.S(vIY)) {
            "ca-app-pub-3940256099942544/2247696110"
        } else {
            RI9.d()
        }

        val adLoader = AdLoader.Builder(vIY, adUnitId)
                .forNativeAd { nativeAd: NativeAd ->
                    if (isDestroyed()) {
                        nativeAd.destroy()
                    } else {

                        setNativeAd(nativeAd)

                        buildNativeLayout()
                    }
                }
                .withAdListener(AdLoadListener(vIY, this))

                .withNativeAdOptions(NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                        .build()
                )
                .build()

        // Load failures arrive through AdLoadListener; exceptions thrown synchronously here are
        // only logged.
        try {
            Logger.log("BiddingAdLoader", "LOADE NOW")
            adLoader.loadAd(AdRequests.createAdRequest(vIY, RI9))
        } catch (e: Exception) {
            Logger.log("BiddingAdLoader", "load: Error occurred while trying to load")
        }
    }

    private fun buildNativeLayout() {
        Logger.log("BiddingAdLoader", "displayNativeAd: parent = $parentLayout, native = " +
                "$nativeAd, provider = ${nativeAd?.responseInfo?.mediationAdapterClassName}")

        val inflater = parentLayout.context.
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = DataBindingUtil.inflate<CdoNativeAdLayout2Binding>(
            inflater,
            R.layout.cdo_native_ad_layout_2,
            null,
            false
        )
        val customization = CalldoradoApplication.e(vIY)?.j()
        val primaryColor = customization?.k(vIY) ?: Color.BLACK

        // White text is used whenever it contrasts with the primary color by more than 1.5. A
        // black primary gives a ratio of 21 and white text, while a white primary gives 1 and
        // black text.
        val textColor = if (ColorUtils.calculateContrast(Color.WHITE, primaryColor) > 1.5) {
            Color.WHITE
        } else {
            Color.BLACK
        }

        binding.apply {
            nativeTemplate1TitleTv.text = nativeAd?.headline
            // Each asset view is registered on the NativeAdView so the SDK can attribute clicks
            // and impressions to it.
            nativeTemplateRoot.headlineView = nativeTemplate1TitleTv

            if (!nativeAd?.advertiser.isNullOrEmpty()) {
                nativeTemplate1SponsoredTv.text = nativeAd?.advertiser
                nativeTemplateRoot.advertiserView = nativeTemplate1SponsoredTv
            } else {
                nativeTemplate1SponsoredTv.visibility = View.GONE
            }

            nativeTemplate1BodyTv.text = nativeAd?.body
            nativeTemplateRoot.bodyView = nativeTemplate1BodyTv

            nativeTemplate1CtaBtn.text = nativeAd?.callToAction
            nativeTemplate1CtaBtn.setTextColor(textColor)

            nativeTemplate1CtaBtn.background = createButtonBackground(
                primaryColor,
                CustomizationUtil.j(primaryColor, 0.7F)
            )

            nativeTemplateRoot.callToActionView = nativeTemplate1CtaBtn

            // The media view is registered only when the ad has media content.
            nativeAd?.mediaContent?.let {
                nativeTemplate1Media.setMediaContent(it)
                nativeTemplateRoot.mediaView = nativeTemplate1Media
            }

            ViewUtil.e(nativeTemplateDfpAttributionTv.background, primaryColor)
            nativeTemplateDfpAttributionTv.setTextColor(textColor)

            if (nativeAd?.responseInfo?.mediationAdapterClassName ==
                "com.google.ads.mediation.admob.AdMobAdapter") {
                Logger.log("BiddingAdLoader", "buildNativeLayout: DFP layout")
                nativeTemplateTopSpaceView.visibility = View.GONE
            }

            // setNativeAd comes after all asset views are registered, as the SDK expects.
            nativeAd?.let { nativeTemplateRoot.setNativeAd(it) }

            // Clearing first means a later load replaces the previous ad rather than appending to
            // it.
            parentLayout.removeAllViews()
            parentLayout.addView(root)
        }
    }

    private fun createButtonBackground(normalColor: Int, pressedColor: Int): StateListDrawable {
        return StateListDrawable().apply {
            // The pressed state must come before the empty state set, because StateListDrawable
            // uses the first match and an empty set matches every state.
            addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(pressedColor))
            addState(intArrayOf(), ColorDrawable(normalColor))
        }
    }

    companion object
}
