/*
 * Wraps one InterstitialAdapter and serializes load and show requests under a lock, tracking
 * whether an ad is on screen. A single current listener receives every callback the adapter sends
 * to this controller. The controller registers itself with the facade on construction. load
 * answers at once when an ad is ready or the placement is capped, and otherwise starts a load
 * whose result arrives later through the callbacks. show marks the controller as showing until a
 * close, a show failure or clearListener resets it.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import androidx.annotation.GuardedBy
import com.yandex.mobile.ads.mediation.ironsource.InterstitialAdapter.InterstitialCallback

internal class LevelPlayInterstitialController(
    private val facade: InterstitialAdapter
) : InterstitialCallback {
    /**
     * Held through DelegateFactory.create(), so the adapter callbacks reach whichever listener was set
     * last by load or show, or none.
     */
    private var levelPlayListener: LevelPlayInterstitialEventsListener? by DelegateFactory.create()
    private val lock = Any()

    init {
        facade.setListener(this)
    }

    /**
     * True between a successful show call and onAdClosed, onAdShowFailed or clearListener. While
     * true, load and show fail at once.
     */
    @GuardedBy("lock")
    private var isShowing = false

    fun isReady() = facade.isReady()

    fun load(listener: LevelPlayInterstitialEventsListener, placementName: String) {
        synchronized(lock) {
            if (!isShowing) {
                levelPlayListener = listener
                // A ready facade answers from the cached InterstitialAdHolder ad instead of
                // loading again. After a show clears that cache, a still-ready facade makes this
                // branch report CACHED_AD_INFO_IS_MISSING.
                if (facade.isReady()) {
                    val ad = InterstitialAdHolder.getAd()
                    if (ad != null) {
                        listener.onAdLoaded(ad)
                    } else {
                        listener.onAdLoadFailed(
                            1,
                            LevelPlayErrorCode.CACHED_AD_INFO_IS_MISSING.description
                        )
                    }
                } else if (facade.isPlacementCapped(placementName)) {
                    // A capped placement fails at once without calling facade.loadAd.
                    listener.onAdLoadFailed(
                        2,
                        LevelPlayErrorCode.INTERSTITIAL_IS_CAPPED.description
                    )
                } else {
                    facade.loadAd()
                }
            } else {
                // Loading while an ad is on screen fails at once, and the listener is not
                // replaced.
                listener.onAdLoadFailed(
                    1,
                    LevelPlayErrorCode.LOAD_WHILE_SHOWING.description
                )
            }
        }
    }

    fun show(activity: Activity, placementName: String, listener: LevelPlayInterstitialEventsListener) {
        synchronized(lock) {
            if (facade.isReady()) {
                if (!isShowing) {
                    levelPlayListener = listener
                    // The cached ad info is cleared after the show starts, so the next load cannot
                    // report the ad just shown as loaded.
                    facade.showAd(activity, placementName)
                    isShowing = true
                    InterstitialAdHolder.setAd(null)
                } else {
                    listener.onAdShowFailed(
                        1,
                        LevelPlayErrorCode.SHOW_WHILE_SHOWING.description
                    )
                }
            } else {
                listener.onAdShowFailed(
                    1,
                    LevelPlayErrorCode.NOT_READY_FOR_SHOW_INTERSTITIAL.description
                )
            }
        }
    }

    fun clearListener(listener: LevelPlayInterstitialEventsListener?) {
        synchronized(lock) {
            // Only the listener currently registered can reset the state, so a stale listener
            // clearing itself does not end another caller's show.
            if (listener != null && listener == levelPlayListener) {
                levelPlayListener = null
                isShowing = false
            }
        }
    }

    override fun onAdLoaded(info: AdInfoData) {
        levelPlayListener?.onAdLoaded(info)
    }

    override fun onAdLoadFailed(code: Int, message: String?) {
        levelPlayListener?.onAdLoadFailed(code, message)
    }

    override fun onAdOpened() {
        levelPlayListener?.onAdOpened()
    }

    override fun onAdShown() {
        levelPlayListener?.onAdShown()
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        levelPlayListener?.onAdShowFailed(code, message)
        // The listener is notified before the flag is reset.
        synchronized(lock) { isShowing = false }
    }

    override fun onAdClicked() {
        levelPlayListener?.onAdClicked()
    }

    override fun onAdClosed() {
        levelPlayListener?.onAdClosed()
        // Resetting the flag here lets the next load or show proceed.
        synchronized(lock) { isShowing = false }
    }
}
