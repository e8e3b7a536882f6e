/*
 * Adapts IronSource demand-only banners to the DemandOnlyBannerFactory interface. createBanner
 * builds an SDK banner layout for the activity and wraps it together with that activity; the
 * wrapper then attaches a listener and starts loads through the static IronSource API, and
 * BannerListenerWrapper forwards each SDK callback to the bridge. Banners are destroyed by
 * instance id through the factory, not through the wrapper.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class IronSourceBannerFactory : DemandOnlyBannerFactory {

    /**
     * The wrapper keeps the activity because loadISDemandOnlyBanner needs both the activity and
     * the layout on every load.
     */
    override fun createBanner(activity: Activity, bannerSize: ISBannerSize): DemandOnlyBannerLayoutWrapper {
        return DemandOnlyBannerLayoutWrapper(
            IronSource.createBannerForDemandOnly(activity, bannerSize),
            activity
        )
    }

    override fun destroyBanner(instanceId: String) {
        IronSource.destroyISDemandOnlyBanner(instanceId)
    }

    @VisibleForTesting
    internal class DemandOnlyBannerLayoutWrapper(
        private val view: ISDemandOnlyBannerLayout,
        private val activity: Activity
    ) : DemandOnlyBannerFactory.DemandOnlyBanner {
        override fun setListener(listener: IronSourceBannerBridge?) {
            // A null bridge is passed on to the layout as null rather than wrapped, so no
            // forwarding wrapper is created for it.
            val wrapper = if (listener != null) BannerListenerWrapper(listener) else null
            view.setBannerDemandOnlyListener(wrapper)
        }

        override fun loadBanner(instanceId: String) {
            IronSource.loadISDemandOnlyBanner(activity, view, instanceId)
        }

        override fun getLayout(): ISDemandOnlyBannerLayout = view
    }

    @VisibleForTesting
    internal class BannerListenerWrapper(
        listener: IronSourceBannerBridge
    ) : ISDemandOnlyBannerListener {

        /**
         * Stored as DemandOnlyBanner.BannerEventListener, which IronSourceBannerBridge must implement.
         */
        private val listener: DemandOnlyBannerFactory.DemandOnlyBanner.BannerEventListener = listener

        /**
         * The SDK error is split into its code and message, so the bridge never handles
         * IronSourceError itself.
         */
        override fun onBannerAdLoadFailed(instanceId: String, ironSourceError: IronSourceError) {
            listener.onBannerAdLoadFailed(instanceId, ironSourceError.errorCode, ironSourceError.errorMessage)
        }

        override fun onBannerAdLoaded(instanceId: String) {
            listener.onBannerAdLoaded(instanceId)
        }

        override fun onBannerAdShown(instanceId: String) {
            listener.onBannerAdShown(instanceId)
        }

        override fun onBannerAdClicked(instanceId: String) {
            listener.onBannerAdClicked(instanceId)
        }

        override fun onBannerAdLeftApplication(instanceId: String) {
            listener.onBannerAdLeftApplication(instanceId)
        }
    }
}
