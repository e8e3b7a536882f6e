/*
 * Acts as the single SDK-facing listener for banner layouts and splits its callbacks by kind. Load
 * success and failure go to a ListenerRegistry, and shown, clicked and left-application events go
 * to a BannerEventDispatcher. Both are keyed by instance id. The add and remove methods only
 * delegate to those two, so callers register a per-instance listener here before a load starts.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.yandex.mobile.ads.mediation.ironsource.DemandOnlyBannerFactory.DemandOnlyBanner.BannerEventListener

internal class IronSourceBannerBridge(
    private val loadController: ListenerRegistry,
    private val eventController: BannerEventDispatcher,
) : BannerEventListener {

    fun addLoadListener(instanceId: String, onAdLoadListener: OnAdLoadListener) {
        loadController.addListener(instanceId, onAdLoadListener)
    }

    fun removeLoadListener(instanceId: String, listener: OnAdLoadListener) {
        loadController.removeListener(instanceId, listener)
    }

    fun addEventListener(instanceId: String, eventListener: BannerAdEventListener) {
        eventController.addListener(instanceId, eventListener)
    }

    fun removeEventListener(instanceId: String, eventListener: BannerAdEventListener) {
        eventController.removeListener(instanceId, eventListener)
    }

    override fun onBannerAdLoaded(instanceId: String) {
        loadController.notifyInstanceLoaded(instanceId)
    }

    override fun onBannerAdLoadFailed(
        instanceId: String,
        errorCode: Int,
        errorMessage: String?
    ) {
        // A null errorMessage is passed through unchanged.
        loadController.notifyInstanceFailed(instanceId, errorCode, errorMessage)
    }

    override fun onBannerAdShown(instanceId: String) {
        eventController.notifyBannerAdShown(instanceId)
    }

    override fun onBannerAdClicked(instanceId: String) {
        // Each click is followed at once by a left-application notification. Every listener for
        // the id therefore sees onBannerAdClicked and then onBannerAdLeftApplication.
        eventController.notifyBannerAdClicked(instanceId)
        eventController.notifyBannerAdLeftApplication(instanceId)
    }

    /**
     * Ignoring the SDK's own callback keeps a click from producing two left-application
     * notifications.
     */
    override fun onBannerAdLeftApplication(instanceId: String) {
        // Left-application events are dispatched from onBannerAdClicked.
    }
}
