package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import android.content.Context

/**
 * Loader for IronSource rewarded video ads.
 *
 * @property facade DemandOnly rewarded ad API.
 * @property initializer SDK initializer.
 * @property privacySettingsConfigurator Configurator for privacy settings.
 * @property rewardedController Handles rewarded ad lifecycle events.
 */
internal class IronSourceRewardedLoader(
    private val facade: MediationFacade,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val rewardedController: RewardedController
) {

    /**
     * Removes the rewarded controller's load and show listeners for the given instance when both
     * are present.
     */
    fun invalidate(instanceId: String?, rewardedListener: RewardedListener?) {
        if (instanceId != null && rewardedListener != null) {
            rewardedController.removeLoadListener(instanceId, rewardedListener)

            rewardedController.removeEventListener(instanceId, rewardedListener)

        }
    }

    /**
     * Checks whether an advertisement is ready for display for the specified ad unit ID.
     *
     * @param instanceId The ad unit ID.
     * @return `true` if the ad is ready, `false` otherwise.
     */
    fun isReady(instanceId: String?): Boolean {
        // Short-circuit order means the facade is never queried with a null or empty id.
        return instanceId != null && instanceId.length != 0 && facade.isAvailable(instanceId)
    }

    /**
     * Initializes the IronSource SDK and loads the rewarded ad.
     *
     * @param context The application context.
     * @param appKey The IronSource application key.
     * @param instanceId The ad unit ID.
     * @param rewardedListener Listener for rewarded ad callbacks.
     * @param mediationDataParser Parser for mediation data.
     */
    fun loadRewardedAd(
        context: Context,
        appKey: String,
        instanceId: String,
        rewardedListener: RewardedListener,
        mediationDataParser: MediationDataParser
    ) {

        // Configure privacy settings
        privacySettingsConfigurator.configure(
            context,
            mediationDataParser.userConsent,
            mediationDataParser.ageRestrictedUser

        )

        // Initialize SDK
        initializer.initialize(context, appKey)
        // Register listeners
        rewardedController.addLoadListener(instanceId, rewardedListener)
        // The instance's listener is added to the controller before the controller is attached to
        // the facade, so callbacks from the load below can reach it.
        facade.setListener(rewardedController)
        // Load ad
        facade.loadAd(context, instanceId)
    }

    /**
     * Shows the rewarded ad.
     *
     * @param activity The activity in which the ad will be shown.
     * @param instanceId The ad unit ID.
     * @param rewardedListener Listener for rewarded ad callbacks.
     */
    fun showRewardedAd(
        activity: Activity,
        instanceId: String,
        rewardedListener: RewardedListener
    ) {
        // Registering before showAd puts the listener in place before the show starts.
        rewardedController.addEventListener(instanceId, rewardedListener)
        // Display the ad
        facade.showAd(activity, instanceId)
    }
}
