package com.yandex.mobile.ads.mediation.unityads

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.unity3d.ads.UnityAds

/**
 * Base adapter for Unity Ads rewarded video ads.
 *
 * This adapter handles loading and showing Unity Ads rewarded video ads through the mediation
 * framework.
 *
 * ## Ad Lifecycle
 * 1. **Initialize** - Apply consent and initialize Unity Ads through the [UnityAdsInitializer]
 * 2. **Load** - Request the ad placement
 * 3. **Show** - Present the ad to the user
 * 4. **Invalidate** - Clean up ad state and listeners
 */
abstract class UnityAdsRewardedAdapterBase : MediatedRewardedAdapter() {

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
    @JvmField var loadedAd: RewardedAdState? = null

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
    @JvmField val viewFactory = AdDependencies.rewardedViewFactory()

    /**
     * Determines whether rewarded ad can be shown.
     *
     * @return true if the placement of the current ad has been loaded, false otherwise
     */
    override fun isLoaded(): Boolean {
        // The state is read once into a local, so the check below sees one snapshot even if
        // loadedAd changes meanwhile.
        val loadedAd = loadedAd as RewardedAdState?
        val adId = loadedAd?.placementId ?: return false
        // Ready means the controller still holds the placement in its loaded set. Invalidation
        // removes it from that set, so this then returns false.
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
        // adUnitId is assigned during load before validation, so an empty placement ID still
        // produces an object here.
        return adUnitId?.let {
            MediatedAdObject(it, MediatedAdObjectInfo.Builder().setAdUnitId(adUnitId).build())
        }
    }

    /**
     * Loads a rewarded ad.
     *
     * Reads the game and placement IDs (separately or from a "game_id/placement_id" composite ID),
     * applies the consent settings and initializes Unity Ads; the init callback continues loading.
     * Invalid parameters or any thrown error are reported as a load failure.
     */
    override fun loadRewardedAd(
        context: Context,
        rewardedAdapterListener: MediatedRewardedAdapterListener,
        mediatedRequestParameters: Map<String, Any>,
        info: Map<String, String>,
    ) {
        try {
            var gameId = info["game_id"]
            var adUnit = info["placement_id"]
            // The separate keys win. The composite ID is used only if either of them is absent.
            if (gameId == null || adUnit == null) {
                // Example: "123/abc" yields game ID 123 and placement abc, and extra parts after a
                // second slash are dropped. A value without a slash changes nothing.
                val adId = info["composite_id"]?.split("/")
                // When the composite is used, it overwrites both IDs, including one that was
                // supplied separately.
                if (adId != null && adId.size >= 2) {
                    gameId = adId[0]
                    adUnit = adId[1]
                }
            }

            val adParams = AdParams(gameId, adUnit)
            val placementId = adParams.placementId
            // This is kept before the checks below, so getAdObject reflects the requested
            // placement even for a failed request.
            this.adUnitId = placementId
            val appGameId = adParams.gameId
            // This gives true only for "true" in any letter case, and false when the key is
            // missing.
            val testMode = info["test_mode"].toBoolean()
            // Missing and empty IDs are both rejected here, before consent is applied or the SDK
            // is initialized.
            if (placementId.isNullOrEmpty() || appGameId.isNullOrEmpty()) {
                return rewardedAdapterListener.onRewardedAdFailedToLoad(
                    MediatedAdRequestError(2, "Invalid ad request parameters"),
                )
            }

            // Apply consent before initializing
            val userConsent = mediatedRequestParameters["user_consent"] as? Boolean
            // An absent or non-Boolean value becomes null rather than throwing.
            val ageRestricted = mediatedRequestParameters["age_restricted_user"] as? Boolean
            ConsentManager.applyConsent(context, userConsent, ageRestricted)

            // The load goes on asynchronously in the init callback, which carries this adapter and
            // the placement ID and reports the outcome.
            initializer.initialize(context, appGameId, testMode, RewardedInitCallback(this, placementId, rewardedAdapterListener))
        } catch (e: Throwable) {
            // Every throwable, including one from consent or initialization, is reported as a load
            // failure with code 2.
            rewardedAdapterListener.onRewardedAdFailedToLoad(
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
        (loadedAd as RewardedAdState?)?.apply {
            // The fields are mutable, so they are copied once and the checks and calls below use
            // the same values.
            val placementId = placementId
            val listener = listener
            if (placementId != null && listener != null) {
                // Removing the listener also drops the placement's loaded mark, so isLoaded and
                // show stop passing. Both fields are then cleared.
                controller.removeListener(placementId, listener)
                this.placementId = null
                this.listener = null
            }
        }
        loadedAd = null
    }

    /**
     * Shows the rewarded ad if it's ready.
     *
     * This method checks if the ad is loaded and ready, then presents it using Unity Ads show API.
     */
    override fun showRewardedAd(activity: Activity) {
        (loadedAd as RewardedAdState?)?.apply {
            val placementId = placementId
            val listener = listener
            // The ad is shown only while its placement is still in the loaded set. Otherwise the
            // call is silently ignored.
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
