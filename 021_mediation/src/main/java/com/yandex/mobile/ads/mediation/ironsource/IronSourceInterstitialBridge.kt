/*
 * Receives interstitial callbacks keyed by instance id from the interstitial facade and fans them
 * out to two registries: load outcomes go to the ListenerRegistry, and open, close and click
 * events go to the EventListenerRegistry. The add and remove methods delegate to those same two
 * registries, so callbacks and listeners share the registries' per-instance state.
 */
package com.yandex.mobile.ads.mediation.ironsource

internal class IronSourceInterstitialBridge(
    private val loadController: ListenerRegistry,
    private val eventController: EventListenerRegistry
) : InterstitialFacade.InterstitialFacadeListener {

    fun addLoadListener(instanceId: String, onAdLoadListener: InterstitialLoadListener) = loadController.addListener(instanceId, onAdLoadListener)

    fun removeLoadListener(instanceId: String, listener: OnAdLoadListener) = loadController.removeListener(instanceId, listener)

    fun addEventListener(instanceId: String, eventListener: InterstitialListener) = eventController.addListener(instanceId, eventListener)

    fun removeEventListener(instanceId: String, eventListener: InterstitialListener) = eventController.removeListener(instanceId, eventListener)

    override fun onInterstitialAdReady(instanceId: String) = loadController.notifyInstanceLoaded(instanceId)

    /**
     * The facade's error code and message are passed on unchanged, and the message may be null.
     */
    override fun onInterstitialAdLoadFailed(instanceId: String, errorCode: Int, errorMessage: String?) = loadController.notifyInstanceFailed(instanceId, errorCode, errorMessage)

    override fun onInterstitialAdOpened(instanceId: String) = eventController.notifyAdOpened(instanceId)

    /**
     * A close makes EventListenerRegistry drop every listener of the instance, so a later open or
     * click for that id reaches nobody until listeners are added again.
     */
    override fun onInterstitialAdClosed(instanceId: String) = eventController.notifyAdClosed(instanceId)

    // A failed show is reported to the event listeners as a close.
    override fun onInterstitialAdShowFailed(instanceId: String) = eventController.notifyAdClosed(instanceId)

    override fun onInterstitialAdClicked(instanceId: String) = eventController.notifyAdClicked(instanceId)

}
