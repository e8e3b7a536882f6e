// Stand-in for the Vungle SDK 7.x (com.vungle.ads): only the members the adapters call; no network.
package com.vungle.ads

import android.content.Context

interface BaseAdListener {
    fun onAdLoaded(baseAd: BaseAd)
    fun onAdStart(baseAd: BaseAd)
    fun onAdEnd(baseAd: BaseAd)
    fun onAdClicked(baseAd: BaseAd)
    fun onAdImpression(baseAd: BaseAd)
    fun onAdLeftApplication(baseAd: BaseAd)
    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError)
    fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError)
}

interface InterstitialAdListener : BaseAdListener

interface BannerAdListener : BaseAdListener

interface NativeAdListener : BaseAdListener

interface RewardedAdListener : BaseAdListener {
    fun onAdRewarded(baseAd: BaseAd)
}

/** An ad for one placement: it loads once the SDK is initialized and the placement is not blank; answers on the main looper. */
abstract class BaseAd(val context: Context, val placementId: String) {
    protected var listener: BaseAdListener? = null
    private var loaded = false

    fun setAdListener(adListener: BaseAdListener?) {
        listener = adListener
    }

    fun canPlayAd(): Boolean = loaded

    fun load(adMarkup: String?) {
        VungleAds.main.post {
            if (!VungleAds.isInitialized() || placementId.isBlank()) {
                listener?.onAdFailedToLoad(this, VungleError(if (placementId.isBlank()) 2 else 6, "Cannot load $placementId"))
            } else {
                loaded = true
                listener?.onAdLoaded(this)
            }
        }
    }

    /** Plays a loaded full-screen ad: start, impression, the reward for a rewarded ad, end. */
    protected fun playOnce(rewarded: Boolean) {
        if (!loaded) {
            VungleAds.main.post { listener?.onAdFailedToPlay(this, VungleError(10, "Ad is not loaded")) }
            return
        }
        loaded = false
        VungleAds.main.post {
            listener?.onAdStart(this)
            listener?.onAdImpression(this)
            if (rewarded) (listener as? RewardedAdListener)?.onAdRewarded(this)
            listener?.onAdEnd(this)
        }
    }
}

class InterstitialAd(context: Context, placementId: String, adConfig: AdConfig) : BaseAd(context, placementId) {
    fun play() = playOnce(rewarded = false)
}

class RewardedAd(context: Context, placementId: String, adConfig: AdConfig) : BaseAd(context, placementId) {
    fun play() = playOnce(rewarded = true)
}
