/*
 * Wraps IronSource's static demand-only interstitial API behind InterstitialFacade. setListener
 * stores the bridge and registers an InterstitialListenerWrapper with the SDK, so SDK callbacks
 * reach the bridge with errors reduced to code and message. loadAd prefers an Activity; for any
 * other context it tries a load with a null activity and, if that throws, reports a load failure
 * through the stored listener, so setListener must come before loadAd for that failure to be seen.
 * Readiness checks and showing go straight to the SDK by instance id.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.logger.IronSourceError

/**
 * Facade for the DemandOnlyInterstitial API.
 *
 * @property errorFactory Creates SDK-specific errors for load failures.
 */
internal class IronSourceInterstitialFacade(
    private val errorFactory: ErrorFactory
) : InterstitialFacade {

    /**
     * Used only by loadAd to report its own failure; it stays null until setListener runs, and a
     * failure before then is not reported.
     */
    private var currentListener: InterstitialFacade.InterstitialFacadeListener? by DelegateFactory.create()


    override fun isAvailable(instanceId: String): Boolean {
        return IronSource.isISDemandOnlyInterstitialReady(instanceId)

    }

    override fun setListener(listener: IronSourceInterstitialBridge) {
        currentListener = listener
        // A new wrapper is built on each call and handed to the static SDK setter.
        IronSource.setISDemandOnlyInterstitialListener(InterstitialListenerWrapper(listener))
    }

    override fun loadAd(context: Context, instanceId: String) {
        if (context is Activity) {
            IronSource.loadISDemandOnlyInterstitial(context, instanceId)
            return
        }
        // Any exception from the null-activity load is caught and turned into an error from
        // errorFactory; if the call returns normally, nothing extra is reported and the SDK's own
        // callbacks apply.
        val result = runCatching {
            IronSource.loadISDemandOnlyInterstitial(null, instanceId)
        }
        result.onFailure {
            val error = errorFactory.createError("IronSource SDK requires an Activity context to initialize")
            currentListener?.onInterstitialAdLoadFailed(instanceId, error.code, error.description)
        }
    }

    override fun showAd(activity: Activity, instanceId: String) {
        IronSource.showISDemandOnlyInterstitial(instanceId)
    }

    @VisibleForTesting
    internal class InterstitialListenerWrapper(
        listener: InterstitialFacade.InterstitialFacadeListener
    ) : ISDemandOnlyInterstitialListener {

        /**
         * Stored as InterstitialFacadeListener.
         */
        private val listener: InterstitialFacade.InterstitialFacadeListener = listener

        override fun onInterstitialAdReady(instanceId: String) {
            listener.onInterstitialAdReady(instanceId)
        }

        override fun onInterstitialAdLoadFailed(instanceId: String, error: IronSourceError) {
            listener.onInterstitialAdLoadFailed(instanceId, error.errorCode, error.errorMessage)
        }

        override fun onInterstitialAdOpened(instanceId: String) {
            listener.onInterstitialAdOpened(instanceId)
        }

        override fun onInterstitialAdClosed(instanceId: String) {
            listener.onInterstitialAdClosed(instanceId)
        }

        override fun onInterstitialAdShowFailed(instanceId: String, error: IronSourceError) {
            error.errorCode
            error.errorMessage
            listener.onInterstitialAdShowFailed(instanceId)
        }

        override fun onInterstitialAdClicked(instanceId: String) {
            listener.onInterstitialAdClicked(instanceId)
        }
    }
}
