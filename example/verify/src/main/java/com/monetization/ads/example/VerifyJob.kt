/*
 * Creates the verifier reflectively, builds an ad object of the requested type and runs one
 * suspend verifyAd call to completion on the calling thread with runBlocking. States are read as
 * the state flow's current value at two points only: right after verification and right after
 * onAdWillDisplay. The later lifecycle calls are made in a fixed order with no waiting between
 * them.
 */
package com.monetization.ads.example

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.ads.nativead.NativeAdLayout
import com.monetization.ads.quality.base.AdQualityVerifierAdapter
import com.monetization.ads.quality.base.model.configuration.AdQualityVerificationAdConfiguration
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdType
import com.monetization.ads.quality.base.model.configuration.AdQualityVerifierAdapterConfiguration
import com.monetization.ads.quality.base.result.AdQualityVerificationResult
import kotlinx.coroutines.runBlocking

/**
 * The `verify` job: plays the host's ad-quality step. It makes a loaded ad's object with the IronSource stand-in
 * (`format` banner or native: a view showing `text`; interstitial, rewarded: the placement `unit`), asks the verifier
 * (`network`, `unit`, `api_key`, `blocked` domains) whether it is safe, prints the result and its state, then plays
 * display, click, close and invalidation and prints the state after display.
 */
class VerifyJob : Job {
    override fun run(activity: Activity, entryClass: String, args: Map<String, String>) {
        // The same naming rule as HostRun.create. The cast throws ClassCastException if the class
        // does not implement AdQualityVerifierAdapter.
        val name = if (entryClass.startsWith("com.")) entryClass else "com.yandex.mobile.ads.$entryClass"
        val constructor = Class.forName(name).getDeclaredConstructor().apply { isAccessible = true }
        val verifier = constructor.newInstance() as AdQualityVerifierAdapter
        Host.print("created $name, adapterInfo = ${verifier.adapterInfo}")
        val format = args["format"] ?: "banner"
        val unit = args["unit"] ?: "unit1"
        // appopen is looked up as APP_OPEN and any other name as its uppercase form; a name with
        // no matching constant makes valueOf throw IllegalArgumentException.
        val adType = AdQualityVerifierAdType.valueOf(format.uppercase().replace("APPOPEN", "APP_OPEN"))
        // Banner and native wrap the creative TextView in a view. Rewarded uses the rewarded
        // placement info, and every other type, app open included, uses the interstitial placement
        // info for unit.
        val adObject: Any = when (adType) {
            AdQualityVerifierAdType.BANNER -> IronSource.createBannerForDemandOnly(activity, ISBannerSize.BANNER)
                .also { it.addView(creative(activity, args)) }
            AdQualityVerifierAdType.NATIVE -> NativeAdLayout(activity).also { it.addView(creative(activity, args)) }
            AdQualityVerifierAdType.REWARDED -> IronSource.getRewardedVideoPlacementInfo(unit)
            else -> IronSource.getInterstitialPlacementInfo(unit)
        }
        // A missing text prints as null here, although the creative then shows an empty string.
        Host.print("ad object = ${if (adObject is View) adObject.javaClass.simpleName + " showing \"" + args["text"] + "\"" else adObject}")
        val verifierConfiguration = AdQualityVerifierAdapterConfiguration(
            args["api_key"] ?: "key",
            args["blocked"]?.split(",")?.filter { it.isNotEmpty() } ?: emptyList(),
        )
        val adConfiguration = AdQualityVerificationAdConfiguration(adType, adObject, args["network"] ?: "ironsource", unit)
        val result = runBlocking { verifier.verifyAd(activity, verifierConfiguration, adConfiguration) }
        Host.print("verifyAd -> $result")
        // Only a Verified result carries a state flow; for any other result no state lines print,
        // but the lifecycle calls below still run.
        val states = (result as? AdQualityVerificationResult.Verified)?.verificationStateFlow?.verificationResultStateFlow
        states?.let { Host.print("state = ${it.value}") }
        verifier.onAdWillDisplay()
        states?.let { Host.print("onAdWillDisplay, state = ${it.value}") }
        verifier.onAdClicked()
        verifier.onAdClosed()
        verifier.onInvalidated()
        Host.print("clicked, closed, invalidated")
    }

    private fun creative(activity: Activity, args: Map<String, String>) =
        TextView(activity).apply { text = args["text"] ?: "" }
}
