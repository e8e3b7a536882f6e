package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

class IronSourceRewardedVideoAdapter(
    private val errorFactory: ErrorFactory,
) : RewardedAdapter {

    /**
     * The listener is kept here so loadRewardedVideo can report a failure of its own. It stays
     * null until setRewardedVideoListener is called.
     */
    private val listenerDelegate = DelegateFactory.create<RewardedFacadeListener?>()
    private var currentListener by listenerDelegate

    override fun isRewardedVideoAvailable(instanceId: String): Boolean {
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)
    }

    override fun setRewardedVideoListener(listener: RewardedFacadeListener) {
        // It is stored before the SDK listener is registered, so the fallback failure path in
        // loadRewardedVideo reaches the same listener.
        currentListener = listener
        IronSource.setISDemandOnlyRewardedVideoListener(DemandOnlyRewardedListener(listener))
    }

    /**
     * With a non-Activity context, the load is still tried with a null Activity. A load failure is
     * reported only if that call throws, and only when a listener has been set; otherwise the
     * failure is dropped.
     */
    override fun loadRewardedVideo(context: Context, instanceId: String) {
        if (context is Activity) {
            IronSource.loadISDemandOnlyRewardedVideo(context, instanceId)
        } else {
            runCatching {
                IronSource.loadISDemandOnlyRewardedVideo(null, instanceId)
            }.onFailure {
                val error = errorFactory.create("IronSource SDK requires an Activity context to initialize")
                currentListener?.onRewardedVideoAdLoadFailed(instanceId, error.code, error.description)
            }
        }
    }

    override fun showRewardedVideo(activity: Activity, instanceId: String) {
        IronSource.showISDemandOnlyRewardedVideo(instanceId)
    }

    /**
     * Forwards IronSource demand-only callbacks keyed by instanceId, turning IronSourceError into
     * a code and a message where the target takes them.
     */
    @VisibleForTesting
    class DemandOnlyRewardedListener(
        private val listener: RewardedFacadeListener,
    ) : ISDemandOnlyRewardedVideoListener {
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
