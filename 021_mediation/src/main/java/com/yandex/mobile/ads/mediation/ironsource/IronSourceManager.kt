/*
 * Drives one interstitial through IronSourceInterstitialBridge and InterstitialFacade.
 * loadInterstitial applies privacy settings, hands the listener object to the facade, initializes the
 * SDK with the app key, registers the load listener and only then loads the instance through the
 * facade. Because of that order, a callback fired during the facade's load already finds the
 * listener. showInterstitial registers the event listener and then calls showAd on the facade.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import android.content.Context

internal class IronSourceManager(
    private val facade: InterstitialFacade,
    private val initializer: IronSourceInitializer,
    private val privacySettingsConfigurator: PrivacySettingsConfigurator,
    private val interstitialController: IronSourceInterstitialBridge
) {

    fun invalidate(instanceId: String?, listener: InterstitialLoadListener?) {
        // A null id or listener makes this a no-op.
        if (instanceId != null && listener != null) {
            this.interstitialController.removeLoadListener(instanceId, listener)
            this.interstitialController.removeEventListener(instanceId, listener)
        }
    }

    /**
     * A null or empty id reports false without querying the facade.
     */
    fun isLoaded(instanceId: String?): Boolean = !instanceId.isNullOrEmpty() && this.facade.isAvailable(instanceId)

    fun loadInterstitial(context: Context, appKey: String, instanceId: String, listener: InterstitialLoadListener, mediationDataParser: MediationDataParser) {
        // Privacy settings come first, so consent and age restriction are in place before the SDK
        // is initialized.
        privacySettingsConfigurator.configure(context, mediationDataParser.userConsent, mediationDataParser.ageRestrictedUser)
        facade.setListener(this.interstitialController)
        this.initializer.initialize(context, appKey)
        this.interstitialController.addLoadListener(instanceId, listener)
        this.facade.loadAd(context, instanceId)
    }

    fun showInterstitial(activity: Activity, instanceId: String, listener: InterstitialLoadListener) {
        this.interstitialController.addEventListener(instanceId, listener)
        this.facade.showAd(activity, instanceId)
    }
}
