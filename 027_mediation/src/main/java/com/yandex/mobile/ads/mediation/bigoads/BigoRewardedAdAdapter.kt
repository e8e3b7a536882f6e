/*
 * Loads and shows a Bigo rewarded video and turns the SDK's load, interaction and reward callbacks
 * into RewardedAdEventListener events. loadAd builds the listener, loader and request, then loads
 * either at once or after the shared initializer reports the SDK ready. The load callback stores
 * the ad in rewardedAd, and show plays it only while that field is set. destroy releases the ad
 * and clears the field, so isLoaded becomes false again.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.RewardAdInteractionListener
import sg.bigo.ads.api.RewardVideoAd
import sg.bigo.ads.api.RewardVideoAdLoader
import sg.bigo.ads.api.RewardVideoAdRequest
import sg.bigo.ads.controller.loader.AbstractAdLoader

class BigoRewardedAdAdapter(
    private val context: Context,
    private val initializer: BigoSdkInitializer,
    private val loaderFactory: BigoRewardedLoaderFactory,
    private val requestFactory: BigoRewardedRequestFactory
) : RewardedAd {

    /**
     * Set only by the load callback and cleared by destroy; isLoaded() is simply a non-null check
     * on it.
     */
    private var rewardedAd: RewardVideoAd? = null

    override fun getRewardVideoAd(): RewardVideoAd? = rewardedAd

    override fun isLoaded(): Boolean = rewardedAd != null

    fun loadAd(
        appId: String,
        slotId: String,
        bidToken: String?,
        debugEnabled: Boolean,
        listener: RewardedAdListenerAdapter
    ) {
        // This callback stores the ad before the listener is told of the load, so isLoaded() is
        // already true then.
        val loadListener = BigoRewardedAdListener(listener) {
            rewardedAd = it
        }
        val loader = loaderFactory.createRewardedLoader(loadListener)
        val request = requestFactory.createRequest(slotId, bidToken)
        // When the SDK is not initialized, the lambda captures this loader and request, so the
        // load starts only after initialization calls back.
        if (BigoAdSdk.isInitialized()) {
            loadRewardedAd(loader, request)
        } else {
            initializer.initialize(context, appId, debugEnabled) {
                loadRewardedAd(loader, request)
            }
        }
    }

    private fun loadRewardedAd(loader: AbstractAdLoader, request: RewardVideoAdRequest) {
        loader.loadAd(request)
    }

    /**
     * Calling show before a load finishes or after destroy does nothing.
     */
    override fun show(activity: Activity) {
        if (isLoaded()) {
            rewardedAd?.show(activity)
        }
    }

    override fun destroy() {
        rewardedAd?.destroy()
        rewardedAd = null
    }

    @VisibleForTesting
    class BigoRewardedAdListener(
        listener: RewardedAdListenerAdapter,
        private val onAdLoadedCallback: (RewardVideoAd) -> Unit
    ) : RewardAdInteractionListener, AdLoadListener<RewardVideoAd> {

        /**
         * The constructor argument is held as RewardedAd.RewardedAdEventListener, so only that
         * interface's methods are called on it.
         */
        private val listener: RewardedAd.RewardedAdEventListener = listener

        override fun onAdError(error: AdError) {
            listener.onRewardedAdError(error.code, error.message)
        }

        override fun onAdImpression() {
            listener.onAdImpression()
        }

        /**
         * One click produces two events, a click and then leaving the application.
         */
        override fun onAdClicked() {
            listener.onRewardedAdClicked()
            listener.onRewardedAdLeftApplication()
        }

        override fun onAdOpened() {
            listener.onRewardedAdShown()
        }

        override fun onAdClosed() {
            listener.onRewardedAdDismissed()
        }

        override fun onAdRewarded() {
            listener.onRewarded()
        }

        /**
         * Errors raised while the ad is in use are reported through the same onRewardedAdError
         * call as load errors.
         */
        override fun onError(error: AdError) {
            listener.onRewardedAdError(error.code, error.message)
        }

        /**
         * The ad is stored and this object is attached as its interaction listener before the load
         * is reported. As a result, isLoaded is already true and later opened, closed and reward
         * events reach this listener.
         */
        override fun onAdLoaded(rewardVideoAd: RewardVideoAd) {
            rewardVideoAd.also {
                onAdLoadedCallback(it)
                it.setAdInteractionListener(this)
            }
            listener.onRewardedAdLoaded()
        }
    }
}
