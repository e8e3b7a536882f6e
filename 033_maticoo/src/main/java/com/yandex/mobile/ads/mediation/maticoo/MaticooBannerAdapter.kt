/*
 * Banner mediation adapter that builds a network BannerAd from the extras and reports the outcome
 * to the mediation listener. loadBanner checks the context and credentials, applies consent, and
 * creates the ad with closing and auto-refresh turned off. It then hands a BannerLoadCallback and
 * the app key to the shared scope holder to run after initialization. load attaches the listener
 * chain and starts the request. onInvalidate destroys the ad, undoes those registrations and
 * clears the per-load fields.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.banner.BannerAd
import com.maticoo.sdk.ad.banner.BannerAdOptions
import com.maticoo.sdk.core.MaticooAds
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

abstract class MaticooBannerAdapter : @Suppress("DEPRECATION") MediatedBannerAdapter(), MediatedAdapterInitializer {

    @JvmField val errors: ErrorFactory = ErrorFactory()
    /**
     * Comes from ServiceLocator; its adapterComponent supplies the registry and the listener
     * holder used by load and onInvalidate.
     */
    private val bannerCache: ComponentPair = ServiceLocator.getComponentPair()
    @Suppress("UNUSED_VARIABLE")
    private val consentHelper: ConsentHelper = ServiceLocator.getConsentHelper()
    private val scope: CoroutineScopeHolder = ServiceLocator.getCoroutineScopeHolder()
    private val initializer: MaticooInitializer = MaticooInitializer( scope)

    /**
     * These three fields are set during a load and reset by onInvalidate; getAdObject reads the
     * holder and the placement.
     */
    private var bannerLoadListener: BannerLoadCallbackAdapter? = null
    private var adUnitId: String? = null
    private var bannerAdHolder: BannerAdHolder? = null

    fun load(
        holder: BannerAdHolder,
        placementId: String,
        listener: @Suppress("DEPRECATION") MediatedBannerAdapterListener
    ) {
        val loadListener = BannerLoadCallbackAdapter(holder, listener)
        bannerLoadListener = loadListener
        val callbackRouter = bannerCache.adapterComponent
        // Ad events go through the component's listener holder, so they reach whichever listener
        // the holder contains when an event fires. The next statements set that listener to this
        // load's adapter.
        holder.bannerAd.setAdListener(callbackRouter?.let { BannerAdListenerAdapter(it.listenerHolder) })
        bannerCache.adapterComponent.adListenerRegistry.addListener(placementId, loadListener)
        bannerCache.adapterComponent.listenerHolder.listener = loadListener
        // The request starts only after both registrations, so a result cannot arrive before a
        // listener is in place.
        holder.bannerAd.loadAd()
    }

    override fun getAdapterInfo() = MediatedAdapterInfo.Builder()
        .setAdapterVersion("1.8.5.10")
        .setNetworkName("maticoo")
        .setNetworkSdkVersion("1.8.5.10")
        .build()

    /**
     * Returns null before loadBanner has created the ad and after onInvalidate has cleared it.
     */
    override fun getAdObject(): MediatedAdObject? {
        val ad: BannerAd? = bannerAdHolder?.bannerAd
        return if (ad != null) {
            val info = MediatedAdObjectInfo.Builder()
                .setAdUnitId(adUnitId)
                .build()
            MediatedAdObject(ad, info)
        } else {
            null
        }
    }

    override fun loadBanner(
        context: Context,
        listener: @Suppress("DEPRECATION") MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // A non-Activity context fails the load at once, and nothing is created.
        if (context !is Activity) {
            listener.onAdFailedToLoad(errors.createUnknownError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }
        try {
            val requestParams = MaticooRequestParams(localExtras, serverExtras)
            val credentials = requestParams.getCredentials()
            // Without credentials no ad is built and no deferred work is scheduled.
            if (credentials == null) {
                listener.onAdFailedToLoad(errors.createUnknownError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"))
                return
            }
            // Consent is forwarded only when the extra is a Boolean; if it is absent or of another
            // type, the SDK setting is left unchanged.
            val consent = localExtras["user_consent"] as? Boolean
            if (consent != null) {
                MaticooAds.setGDPRConsent(consent)
            }
            // Recorded before the ad exists, so onInvalidate can use it even if the deferred load
            // never runs.
            adUnitId = credentials.placementId
            val bannerConfig = BannerAdOptions.Builder(credentials.placementId)
            bannerConfig.setCanCloseAd(false)
            bannerConfig.setAutoRefresh(false)
            val newBannerAd = BannerAd(context, bannerConfig.build())
            bannerAdHolder = BannerAdHolder(newBannerAd)
            val appKey = credentials.appKey
            val loadCallback = BannerLoadCallback(
                this, bannerAdHolder!!, credentials.placementId, listener
            )
            // The actual load is deferred: the scope holder receives the app key and runs the
            // callback after initialization.
            scope.runAfterInitialization(
                context, appKey,
                loadCallback
            )
        } catch (throwable: Throwable) {
            // Any exception from parameter parsing, ad construction or scheduling becomes a load
            // failure carrying the exception's message.
            listener.onAdFailedToLoad(errors.createUnknownError(throwable.message))
        }
    }

    /**
     * Unregistering happens only when both the placement and the listener are known. The fields
     * are reset in every case, so a repeated call only clears fields that are already null.
     */
    override fun onInvalidate() {
        val currentBanner: BannerAd? = bannerAdHolder?.bannerAd
        if (currentBanner != null) {
            val placementId = adUnitId
            val listener = bannerLoadListener
            currentBanner.destroy()
            if (placementId != null && listener != null) {
                bannerCache.adapterComponent.adListenerRegistry.removeListener(
                    placementId,
                    listener
                )
                // Detaches the listener holder so later banner events are no longer forwarded to
                // this adapter's listener.
                bannerCache.adapterComponent.listenerHolder.listener = null
            }
        }
        bannerLoadListener = null
        bannerAdHolder = null
        adUnitId = null
    }

    /**
     * Delegates to a MaticooInitializer that shares this adapter's scope holder.
     */
    override suspend fun initialize(context: Context, params: Map<String, String>): MediatedAdapterInitializationResult {
        return initializer.initialize(context, params)
    }
}
