package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener
import com.unity3d.ads.UnityAds

/**
 * Base adapter for Unity Ads interstitial advertisements.
 *
 * This adapter handles loading and showing Unity Ads interstitial ads through the mediation
 * framework.
 *
 * ## Ad Lifecycle
 * 1. **Initialize** - Apply consent and initialize Unity Ads through the [UnityAdsInitializer]
 * 2. **Load** - Request the ad placement
 * 3. **Show** - Present the ad to the user
 * 4. **Invalidate** - Clean up ad state and listeners
 */
abstract class UnityAdsInterstitialAdapterBase : MediatedInterstitialAdapter() {

    /**
     * Provider for adapter information.
     */
    val adapterInfoProvider = AdapterInfoProvider()

    /**
     * Factory for creating error objects matching Unity Ads error handling.
     */
    @JvmField val errorFactory = UnityAdsErrors()

    /**
     * Holds the currently loaded ad state including placement ID and controller reference.
     * Null when no ad is loaded.
     */
    @JvmField var loadedAd: InterstitialAdState? = null

    /**
     * Placement ID from the ad request, used for ad unit identification.
     */
    var adUnitId: String? = null

    /**
     * Loader responsible for initializing Unity Ads with timeout handling.
     */
    val initializer: UnityAdsInitializer = AdDependencies.initializer()

    /**
     * Manager for privacy consent settings.
     */
    val consentManager = AdDependencies.consentManager()

    /**
     * Factory for creating Unity Ads view components.
     */
    @JvmField val viewFactory = AdDependencies.interstitialViewFactory()

    /**
     * Determines whether interstitial can be shown.
     *
     * @return true if the placement of the current ad has been loaded, false otherwise
     */
    override fun isLoaded(): Boolean {
        // The state is read once into a local, so the check below works on one snapshot even if
        // loadedAd is reassigned meanwhile.
        val loadedAd = loadedAd as InterstitialAdState?
        val adId = loadedAd?.placementId ?: return false
        // The ad counts as ready only while the controller still lists its placement as loaded.
        // removeListener drops that mark, so after invalidation this returns false.
        return (loadedAd?.controller?.loadedPlacements?.contains(adId) == true)
    }

    /**
     * Gets information about this adapter.
     *
     * @return MediatedAdapterInfo for this adapter
     */
    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    /**
     * Gets the ad unit used for showing ads.
     *
     * @return MediatedAdObject with the placement ID, or null if not yet set
     */
    override fun getAdObject(): MediatedAdObject? {
        // adUnitId is set during load before the IDs are validated, so a request with an empty
        // placement ID still yields an object here.
        return adUnitId?.let {
            MediatedAdObject(it, MediatedAdObjectInfo.Builder().setAdUnitId(adUnitId).build())
        }
    }

    /**
     * Loads an interstitial ad.
     *
     * Reads the game and placement IDs (separately or from a "game_id/placement_id" composite ID),
     * applies the consent settings and initializes Unity Ads; the init callback continues loading.
     * Invalid parameters or any thrown error are reported as a load failure.
     */
    override fun loadInterstitial(
        context: Context,
        interstitialAdapterListener: MediatedInterstitialAdapterListener,
        mediatedRequestParameters: Map<String, Any>,
        info: Map<String, String>,
    ) {
        try {
            var gameId = info["game_id"]
            var adUnit = info["placement_id"]
            // The separate keys take priority. The composite ID is consulted only when either of
            // them is missing.
            if (gameId == null || adUnit == null) {
                // Example: "123/abc" gives game ID 123 and placement abc, and anything after a
                // second slash is ignored. A value with no slash leaves both IDs as they were.
                val adId = info["composite_id"]?.split("/")
                // Both IDs are replaced from the composite, even one that was given on its own.
                if (adId != null && adId.size >= 2) {
                    gameId = adId[0]
                    adUnit = adId[1]
                }
            }

            val adParams = AdParams(gameId, adUnit)
            val placementId = adParams.placementId
            // This is stored before validation, so getAdObject reports the requested placement
            // even when the load fails below.
            this.adUnitId = placementId
            val appGameId = adParams.gameId
            // This is true only for "true", ignoring case. A missing key gives false.
            val testMode = info["test_mode"].toBoolean()
            // Empty IDs are rejected as well as missing ones, and initialization is never reached
            // in that case.
            if (placementId.isNullOrEmpty() || appGameId.isNullOrEmpty()) {
                return interstitialAdapterListener.onInterstitialFailedToLoad(
                    MediatedAdRequestError(2, "Invalid ad request parameters"),
                )
            }

            // Apply consent before initializing
            val userConsent = mediatedRequestParameters["user_consent"] as? Boolean
            // A value that is absent or not a Boolean becomes null instead of failing the cast.
            val ageRestricted = mediatedRequestParameters["age_restricted_user"] as? Boolean
            ConsentManager.applyConsent(context, userConsent, ageRestricted)

            // Loading continues asynchronously in the init callback, which gets this adapter and
            // the placement ID. Later success or failure is reported from there.
            initializer.initialize(context, appGameId, testMode, InterstitialInitCallback(this, placementId, interstitialAdapterListener))
        } catch (e: Throwable) {
            // Any throwable, including one from consent or initialization, is turned into a load
            // failure with code 2 instead of escaping to the caller.
            interstitialAdapterListener.onInterstitialFailedToLoad(
                MediatedAdRequestError(2, e.message ?: "Unknown reason"),
            )
        }
    }

    /**
     * Invalidates the mediation adapter, cleaning up all resources.
     *
     * Removes the ad's listener from the controller and drops the loaded ad.
     */
    override fun onInvalidate() {
        (loadedAd as InterstitialAdState?)?.apply {
            // The mutable fields are copied to locals so the null checks and the calls below see
            // the same values.
            val placementId = placementId
            val listener = listener
            if (placementId != null && listener != null) {
                // This also clears the placement's loaded mark in the controller, so isLoaded and
                // show no longer pass afterwards.
                controller.removeListener(placementId, listener)
                this.placementId = null
                this.listener = null
            }
        }
        loadedAd = null
    }

    /**
     * Shows the interstitial ad if it's ready.
     *
     * This method checks if the ad is loaded and ready, then presents it using Unity Ads show API.
     */
    override fun showInterstitial(activity: Activity) {
        (loadedAd as InterstitialAdState?)?.apply {
            val placementId = placementId
            val listener = listener
            // Show proceeds only while the placement is still loaded. Otherwise nothing happens
            // and no callback is raised.
            if (
                placementId != null &&
                listener != null &&
                controller.loadedPlacements.contains(placementId)
            ) {
                UnityAds.show(activity, placementId, ShowListenerAdapter(listener))
            }
        }
    }
}
