/*
 * Drives IronSource demand-only rewarded video, where every call and callback is keyed by an
 * instance id. setListener stores the caller's listener and also registers a
 * DemandOnlyRewardedListener that forwards each SDK event with its instance id. loadAd uses the
 * stored copy only for its non-Activity fallback. Load failures carry an error code and message,
 * while show failures carry only the instance id.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.yandex.mobile.ads.mediation.ironsource.MediationFacade.RewardedFacadeListener

class IronSourceRewardedVideoAdapter(
    private val errorFactory: ErrorFactory,
) : MediationFacade {

    /**
     * The listener is kept here so loadAd can report a failure of its own. It stays
     * null until setListener is called.
     */
    private val listenerDelegate = DelegateFactory.create<RewardedFacadeListener?>()
    private var currentListener by listenerDelegate

    override fun isAvailable(instanceId: String): Boolean {
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)
    }

    override fun setListener(listener: RewardedFacadeListener) {
        // It is stored before the SDK listener is registered, so the fallback failure path in
        // loadAd reaches the same listener.
        currentListener = listener
        IronSource.setISDemandOnlyRewardedVideoListener(DemandOnlyRewardedListener(listener))
    }

    override fun loadAd(context: Context, instanceId: String) {
        // With an Activity, the SDK is called directly, and results come back only through the
        // registered listener.
        if (context is Activity) {
            IronSource.loadISDemandOnlyRewardedVideo(context, instanceId)
        } else {
            // Without an Activity, the SDK is still called with null. If that call throws, the
            // exception is dropped and a failure built by errorFactory is sent instead; if it
            // returns normally, nothing is reported here.
            runCatching {
                IronSource.loadISDemandOnlyRewardedVideo(null, instanceId)
            }.onFailure {
                val error = errorFactory.createError("IronSource SDK requires an Activity context to initialize")
                // If setListener was never called, currentListener is null and this failure
                // reaches no one.
                currentListener?.onRewardedVideoAdLoadFailed(instanceId, error.code, error.description)
            }
        }
    }

    override fun showAd(activity: Activity, instanceId: String) {
        IronSource.showISDemandOnlyRewardedVideo(instanceId)
    }

    @VisibleForTesting
    class DemandOnlyRewardedListener(
        private val listener: RewardedFacadeListener,
    ) : ISDemandOnlyRewardedVideoListener {
        /**
         * Each callback passes the SDK's instance id through unchanged, so the caller can match
         * events to the requests it made.
         */
        override fun onRewardedVideoAdLoadSuccess(instanceId: String) {
            listener.onRewardedVideoAdLoadSuccess(instanceId)
        }

        override fun onRewardedVideoAdLoadFailed(instanceId: String, error: IronSourceError) {
            listener.onRewardedVideoAdLoadFailed(instanceId, error.errorCode, error.errorMessage)
        }

        override fun onRewardedVideoAdOpened(instanceId: String) {
            listener.onRewardedVideoAdOpened(instanceId)
        }

        override fun onRewardedVideoAdShowFailed(instanceId: String, error: IronSourceError) {
            error.errorCode
            error.errorMessage
            listener.onRewardedVideoAdShowFailed(instanceId)
        }

        override fun onRewardedVideoAdClicked(instanceId: String) {
            listener.onRewardedVideoAdClicked(instanceId)
        }

        override fun onRewardedVideoAdRewarded(instanceId: String) {
            listener.onRewardedVideoAdRewarded(instanceId)
        }

        override fun onRewardedVideoAdClosed(instanceId: String) {
            listener.onRewardedVideoAdClosed(instanceId)
        }
    }
}
