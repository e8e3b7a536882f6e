/*
 * Creates LevelPlay banner layouts and chooses how a load request ends: deliver the cached ad,
 * start a placement load, or report a capped placement. Loading and destroying share one lock, so
 * a layout cannot be torn down while a load decision for it is being made.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.ISBannerSize

internal class LevelPlayBannerController(
    facade: IronSourceBannerAdapter,
) {
    private val bannerFacade: BannerContract = facade

    private val lock = Any()

    /**
     * Creates a banner layout for the given activity and size.
     */
    fun createBanner(activity: Activity, size: ISBannerSize): BannerContract.BannerViewContract =
        bannerFacade.createBanner(activity, size)

    /**
     * Delivers a cached banner if there is one; otherwise loads the placement,
     * or reports it as capped.
     *
     * @param bannerLayout    The layout created via createBanner
     * @param listener        Listener that receives the load result
     * @param placementName   The placement to load
     */
    fun loadBanner(
        bannerLayout: BannerContract.BannerViewContract,
        listener: LevelPlayBannerEventListener,
        placementName: String,
    ) {
        // The cache read and the branch taken happen under the same lock, so another call cannot
        // change the cache between the check and the delivery.
        synchronized(lock) {
            val cachedInfo = BannerCacheRegistry.getAd()

            when {
                // A banner is already cached
                cachedInfo != null -> {
                    // Delivers the cached ad at once; the layout is not asked to load anything.
                    listener.onAdLoaded(cachedInfo)
                }
                // Placement check passed: load the banner
                !bannerFacade.isBannerPlacementCapped(placementName) -> {
                    bannerLayout.loadBanner(placementName)
                }
                // Placement is capped
                else -> {
                    // The failure message is the description of BANNER_IS_CAPPED.
                    listener.onAdLoadFailed(
                        2,
                        LevelPlayErrorCode.BANNER_IS_CAPPED.description,
                    )
                }
            }
        }
    }

    /**
     * Clears the listener and destroys the banner layout.
     */
    fun destroyBanner(bannerLayout: BannerContract.BannerViewContract?) {
        synchronized(lock) {
            // The listener is cleared first, so nothing reaches it from a layout that is being
            // destroyed.
            bannerLayout?.setBannerListener(null)
            bannerLayout?.destroy()
        }
    }
}
