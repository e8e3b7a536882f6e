package com.yandex.mobile.ads.mediation.ironsource

/**
 * Factory for RewardedLoader
 *
 * @param facade The IronSourceRewardedVideoAdapter
 * @property initializer The IronSourceInitializer
 * @property privacySettingsConfigurator The IronSourcePrivacyConfigurator
 */
internal class RewardedLoaderFactory(
    facade: IronSourceRewardedVideoAdapter,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator
) {

    /**
     * Stored under the MediationFacade type that the loader constructor expects.
     */
    private val facade: MediationFacade = facade

    /**
     * Creates [IronSourceRewardedLoader]
     *
     * @return The implementation of IronSourceRewardedLoader
     */
    fun createRewardedLoader(): IronSourceRewardedLoader {
        // Every loader gets a fresh RewardedController with its own ListenerRegistry, so listeners
        // are never shared between loaders.
        return IronSourceRewardedLoader(
            facade,
            initializer,
            privacySettingsConfigurator,
            RewardedController(
                ListenerRegistry(),
                RewardedEventDispatcher()
            )
        )
    }
}
