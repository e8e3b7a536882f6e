/*
 * Builds an IronSourceManager that shares the injected facade, initializer and privacy
 * configurator, while each call gets fresh listener and event registries.
 */
package com.yandex.mobile.ads.mediation.ironsource

internal class InterstitialLoaderFactory(
    facade: IronSourceInterstitialFacade,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator
) {

    private val facade: InterstitialFacade = facade

    /**
     * The registries are new on every call, so listeners added through one manager are never seen
     * by another.
     */
    fun createInterstitialLoader(): IronSourceManager {
        return IronSourceManager(
            facade, initializer, privacySettingsConfigurator, IronSourceInterstitialBridge(
                ListenerRegistry(), EventListenerRegistry()
            )
        )
    }
}
