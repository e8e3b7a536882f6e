/*
 * Routes rewarded ads by instance id. Load listeners go to ListenerRegistry and show listeners go
 * to RewardedEventDispatcher, and incoming RewardedFacadeListener callbacks are forwarded to the
 * matching one of the two. Callers register through addLoadListener or addEventListener before the SDK
 * reports events, and remove their listeners with the matching remove methods.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.yandex.mobile.ads.mediation.ironsource.MediationFacade.RewardedFacadeListener

internal class RewardedController(
    private val loadController: ListenerRegistry,
    private val eventController: RewardedEventDispatcher,
) : RewardedFacadeListener {

    fun addLoadListener(
        instanceId: String,
        onAdLoadListener: RewardedListener
    ) {
        // The registry keeps the listener under this instance id, and later load callbacks for the
        // same id reach it.
        loadController.addListener(instanceId, onAdLoadListener)
    }

    fun removeLoadListener(
        instanceId: String,
        listener: OnAdLoadListener,
    ) {
        loadController.removeListener(instanceId, listener)
    }

    fun addEventListener(
        instanceId: String,
        eventListener: ShowListener
    ) {
        eventController.addListener(instanceId, eventListener)
    }

    fun removeEventListener(
        instanceId: String,
        eventListener: ShowListener
    ) {
        eventController.removeListener(instanceId, eventListener)
    }

    /**
     * A load success is handed to the registry through notifyInstanceLoaded, with the instance
     * id alone and no ad data.
     */
    override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
        loadController.notifyInstanceLoaded(instanceId)
    }

    override fun onRewardedVideoAdLoadFailed(
        instanceId: String,
        ironSourceErrorCode: Int,
        ironSourceErrorMessage: String?,
    ) {
        // The raw SDK code and message are passed on unchanged; RewardedListener receives its load
        // failure as a MediatedAdRequestError.
        loadController.notifyInstanceFailed(instanceId, ironSourceErrorCode, ironSourceErrorMessage)
    }

    override fun onRewardedVideoAdOpened(instanceId: String) {
        eventController.notifyAdOpened(instanceId)
    }

    /**
     * The dispatcher drops every show listener for this id while delivering the close, so a repeat
     * show must register again.
     */
    override fun onRewardedVideoAdClosed(instanceId: String) {
        eventController.notifyAdClosed(instanceId)
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String) {
        // A failed show is reported to the show listeners as a close.
        eventController.notifyAdClosed(instanceId)
    }

    override fun onRewardedVideoAdClicked(instanceId: String) {
        eventController.notifyAdClicked(instanceId)
    }

    override fun onRewardedVideoAdRewarded(instanceId: String) {
        eventController.notifyAdRewarded(instanceId)
    }
}
