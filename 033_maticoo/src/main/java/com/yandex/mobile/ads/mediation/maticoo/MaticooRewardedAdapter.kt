/*
 * Adapts Maticoo rewarded video to the mediation rewarded-ad interface. Loading checks for an
 * Activity and credentials and applies a Boolean consent value. It then runs the shared
 * initialization step under the scope holder's mutex and hands off to a callback built with this
 * adapter. load creates the listener holder, attaches a dispatcher to the SDK and adds the holder
 * to the router's load listener. Show registers the same holder in the router's registry so
 * display events reach it, and invalidation removes it from both. The current instance id and
 * holder are the only per-ad state.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.ad.video.RewardedVideoAd
import com.maticoo.sdk.core.MaticooAds
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

abstract class MaticooRewardedAdapter() : MediatedRewardedAdapter(), MediatedBidderTokenLoader, MediatedAdapterInitializer {
    private val errorMapper = ErrorFactory() // for errors
    private val adLoader = ServiceLocator.getFactory() // ad loading flow
    private val tokenLoader = BidderTokenLoader(ServiceLocator.getInterstitialStateHolder()) // bidder tokens
    private val consent = ServiceLocator.getConsentHelper() // consent
    private val scopeHolder = ServiceLocator.getCoroutineScopeHolder() // lifecycle scope for init

    private val initializer = MaticooInitializer(scopeHolder)
    /**
     * Set by load, read by show and cleared by onInvalidate; it is the same object added to the
     * load listener and the registry, so the removals match it.
     */
    private var activeListenerHolder: RewardedListenerHolder? = null // current holder
    /**
     * Set as soon as credentials are read in loadRewardedAd, before the SDK has loaded anything,
     * so isLoaded asks the SDK rather than trusting this value alone.
     */
    private var adUnitId: String? = null // current instance id

    override fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
            .setAdapterVersion("1.8.5.10")
            .setNetworkName("maticoo")
            .setNetworkSdkVersion("1.8.5.10")
            .build()

    override fun loadBidderToken(
        context: Context,
        params: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        tokenLoader.loadBidderToken(params, listener)
    }

    override fun loadRewardedAd(
        context: Context,
        listener: MediatedRewardedAdapterListener,
        localParams: Map<String, Any>,
        serverParams: Map<String, String>
    ) {
        if (context !is Activity) {
            val err = errorMapper.createUnknownError("Zmaticoo SDK requires an Activity context to initialize")
            listener.onRewardedAdFailedToLoad(err)
            return
        }

        try {
            val params = MaticooRequestParams(localParams, serverParams)
            val creds = params.getCredentials()
            if (creds == null) {
                val err = errorMapper.createUnknownError("Zmaticoo SDK requires appKey/instanceId parameter to initialize")
                listener.onRewardedAdFailedToLoad(err)
                return
            }

            // GDPR
            localParams["user_consent"]?.let { (it as? Boolean)?.let(MaticooAds::setGDPRConsent) }

            val appKey = creds.appKey
            val instanceId = creds.placementId
            adUnitId = instanceId

            val callback = RewardedLoadInitCallback(params, this, context, instanceId, listener)
            val activity = context

            // Lifecycle scope
            scopeHolder.scope.launch {
                scopeHolder.mutex.withLock {
                    // The flag is read first, so once it is set the SDK's isInit is not queried;
                    // init is called only when neither reports initialization.
                    if (!(scopeHolder.initialized.get() || MaticooAds.isInit())) {
                        val initConfig = InitConfiguration.Builder()
                            .appKey(appKey)
                            .logEnable(true)
                            .build()
                        MaticooAds.init(activity, initConfig, InitCallbackAdapter(scopeHolder, callback))
                    } else {
                        scopeHolder.initialized.compareAndSet(false, true)
                        callback.onSuccess()
                    }
                }
            }
        } catch (ex: Throwable) {
            val err = errorMapper.createUnknownError(ex.message)
            listener.onRewardedAdFailedToLoad(err)
        }
    }

    // Called once the SDK is initialized; registers the listeners and requests the ad
    internal fun load(
        activity: Activity,
        instanceId: String,
        bidPayload: String?,
        listener: MediatedRewardedAdapterListener
    ) {
        val holder = RewardedListenerHolder(instanceId, listener)
        activeListenerHolder = holder
        val router = adLoader.router
        // The SDK listener is set for this instance id before the load is requested, so the load
        // outcome can reach the router.
        RewardedVideoAd.setAdListener(instanceId, RewardedVideoEventDispatcher(router))
        router.loadListener.addListener(instanceId, holder)
        // A bid payload selects the bidding load call; without one the plain load by instance id
        // is used.
        if (bidPayload != null) {
            RewardedVideoAd.loadAd(instanceId, bidPayload)
        } else {
            RewardedVideoAd.loadAd(instanceId)
        }
    }

    override fun showRewardedAd(activity: Activity) {
        val iid = adUnitId
        val holder = activeListenerHolder
        if (iid != null && holder != null && isLoaded()) {
            // Registration happens only at show time, so display, click, reward and close events
            // reach this holder only after a show was attempted.
            adLoader.router.registry.register(iid, holder)
            RewardedVideoAd.showAd(iid)
        }
    }

    override fun isLoaded(): Boolean {
        val iid = adUnitId
        // A null or empty id reports not loaded without asking the SDK.
        return !iid.isNullOrEmpty() && RewardedVideoAd.isReady(iid)
    }

    override fun onInvalidate() {
        val iid = adUnitId
        val holder = activeListenerHolder
        if (iid != null && holder != null) {
            adLoader.router.loadListener.removeListener(iid, holder)
            adLoader.router.registry.unregister(iid, holder)
        }
        activeListenerHolder = null
        adUnitId = null
    }

    override suspend fun initialize(
        context: Context,
        adapterParameters: Map<String, String>
    ): MediatedAdapterInitializationResult {
        return initializer.initialize(context, adapterParameters)
    }
}
