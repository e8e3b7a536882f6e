/*
 * Builds an IronSourceBannerManager from the injected facade, initializer and privacy
 * configurator. Each call gives the new manager its own bridge with a fresh ListenerRegistry and
 * BannerEventDispatcher, so no listener state is shared between managers.
 */
package com.yandex.mobile.ads.mediation.ironsource

internal class BannerManagerFactory(
    private val facade: DemandOnlyBannerFactory,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
) {
    fun createBannerManager(): IronSourceBannerManager {
        return IronSourceBannerManager(
            facade = facade,
            initializer = initializer,
            privacySettingsConfigurator = privacySettingsConfigurator,
            controller = IronSourceBannerBridge(
                loadController = ListenerRegistry(),
                eventController = BannerEventDispatcher(),
            )
        )
    }
}
