/*
 * Serializes rewarded loading and showing over one IronSourceRewardedFacade. It routes the
 * facade's callbacks to whichever RewardedListenerAdapter last called load or show. A showing
 * flag, guarded by lock, blocks new loads and shows from showAd until the close or show-failure
 * callback, or until release is called with the current listener.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import androidx.annotation.GuardedBy

internal class LevelPlayRewardedController(
    private val facade: IronSourceRewardedFacade,
) : RewardedAdFacade.Listener {

    private val lock = Any()
    private var levelPlayListener by DelegateFactory.create<RewardedListenerAdapter>()

    @GuardedBy("lock")
    private var showing = false

    fun isReady(): Boolean = facade.isAvailable()

    fun load(listener: RewardedListenerAdapter, placementName: String) {
        synchronized(lock) {
            // A load during display fails at once with code 1 and keeps the current listener.
            if (showing) {
                listener.onAdLoadFailed(
                    code = 1,
                    message = LevelPlayErrorCode.LOAD_WHILE_SHOWING.description,
                )
                return
            }

            levelPlayListener = listener
            when {
                // When an ad is already available, load answers synchronously from the cached info
                // and starts no new load. If show has since cleared the holder, the load fails
                // with code 1.
                facade.isAvailable() -> {
                    val cached = CachedAdInfoHolder.get()
                    if (cached != null) {
                        listener.onAdLoaded(cached)
                    } else {
                        listener.onAdLoadFailed(
                            code = 1,
                            message = LevelPlayErrorCode.CACHED_AD_INFO_IS_MISSING.description,
                        )
                    }
                }
                // A capped placement fails with code 2. Otherwise facade.loadAd starts a load
                // whose result arrives later through onAdLoaded or onAdLoadFailed.
                facade.isPlacementCapped(placementName) -> listener.onAdLoadFailed(
                    code = 2,
                    message = LevelPlayErrorCode.REWARDED_IS_CAPPED.description,
                )
                else -> facade.loadAd()
            }
        }
    }

    fun show(activity: Activity, placementName: String, listener: RewardedListenerAdapter) {
        synchronized(lock) {
            if (!facade.isAvailable()) {
                listener.onAdShowFailed(
                    code = 1,
                    message = LevelPlayErrorCode.NOT_READY_FOR_SHOW_REWARDED.description,
                )
                return
            }

            if (showing) {
                listener.onAdShowFailed(
                    code = 1,
                    message = LevelPlayErrorCode.SHOW_WHILE_SHOWING.description,
                )
                return
            }

            levelPlayListener = listener
            facade.showAd(activity, placementName)
            showing = true
            CachedAdInfoHolder.put(null)
        }
    }

    fun release(listener: RewardedListenerAdapter?) {
        synchronized(lock) {
            // Only the currently registered listener can release, so a release from an older
            // adapter leaves a newer load or show untouched.
            if (listener != null && listener == levelPlayListener) {
                levelPlayListener = null
                showing = false
            }
        }
    }

    override fun onAdOpened() {
        levelPlayListener?.onAdOpened()
    }

    override fun onAdShowFailed(code: Int, message: String?) {
        // The listener is read under the lock but called outside it. showing is cleared only after
        // the listener returns, so a load made from inside this callback is still rejected.
        val listener = synchronized(lock) { levelPlayListener }
        listener?.onAdShowFailed(code, message)
        synchronized(lock) { showing = false }
    }

    override fun onAdClicked() {
        levelPlayListener?.onAdClicked()
    }

    override fun onUserRewarded(amount: Int, rewardedName: String) {
        levelPlayListener?.onUserRewarded(amount, rewardedName)
    }

    override fun onAdClosed() {
        val listener = synchronized(lock) { levelPlayListener }
        listener?.onAdClosed()
        synchronized(lock) { showing = false }
    }

    override fun onAdLoadFailed(code: Int, message: String?) {
        levelPlayListener?.onAdLoadFailed(code, message)
    }

    override fun onAdLoaded(adInfoData: AdInfoData) {
        levelPlayListener?.onAdLoaded(adInfoData)
    }
}
