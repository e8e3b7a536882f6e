/*
 * Native ad mediation adapter. loadAd checks the Activity context and credentials, records the
 * placement, and derives the mute flag from the sound extra. It then hands a NativeLoadCallback to
 * the scope holder to run after initialization for the app key. load assembles the request: a
 * NativeLoader with the error factory and asset, ad-view and media-view factories, plus a
 * NativeAdLoadedCallback given this adapter. Both are joined in a NativeAdListenerAdapter that is
 * set as the load listener of a new AdLoader. nativeAd is an internal settable field, and
 * getAdObject exposes it together with the placement.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.ad.nativead.AdLoader
import com.maticoo.sdk.ad.nativead.NativeAd
import com.maticoo.sdk.ad.nativead.NativeAdOptions
import com.maticoo.sdk.ad.video.VideoOptions
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener

abstract class MaticooNativeAdapter : @Suppress("DEPRECATION") MediatedNativeAdapter() {

    private val errors: ErrorFactory = ErrorFactory()
    private val nativeLoaderSlot: NativeLoaderSlot = ServiceLocator.getNativeLoaderSlot()
    private val scope: CoroutineScopeHolder = ServiceLocator.getCoroutineScopeHolder()
    private val listenerRegistry: WeakNativeAdListenerRegistry = WeakNativeAdListenerRegistry()
    internal var nativeAd: NativeAd? = null
    private var adUnitId: String? = null

    internal fun load(
        context: Context,
        placementId: String,
        startMuted: Boolean,
        listener: @Suppress("DEPRECATION") MediatedNativeAdapterListener
    ) {
        // Receives the load result and reports to the mediation listener, using the error factory
        // and the three view and asset factories.
        val resultHandler = NativeLoader(
            context,
            errors,
            listener,
            AssetFactory(),
            NativeAdViewFactory(),
            MediaViewFactory()
        )
        // Given this adapter, which exposes the internal nativeAd field.
        val adReceiver = NativeAdLoadedCallback(this)
        val loadListener = NativeAdListenerAdapter(resultHandler, adReceiver)
        val videoOptions = VideoOptions.Builder().setStartMuted(startMuted).build()
        val nativeAdOptions = NativeAdOptions.Builder().setLoadListener(loadListener).build()
        // A new AdLoader is built for each call, and loading starts as soon as it is built.
        AdLoader.Builder(context, placementId)
            .setVideoOptions(videoOptions)
            .setNativeAdOptions(nativeAdOptions)
            .build()
            .loadAd()
    }

    override fun getAdapterInfo() = MediatedAdapterInfo.Builder()
        .setAdapterVersion("1.8.5.10")
        .setNetworkName("maticoo")
        .setNetworkSdkVersion("1.8.5.10")
        .build()

    /**
     * Returns null until nativeAd has been assigned.
     */
    override fun getAdObject(): MediatedAdObject? {
        val nativeAdVal = nativeAd
        return if (nativeAdVal != null) {
            val info = MediatedAdObjectInfo.Builder()
                .setAdUnitId(adUnitId)
                .build()
            MediatedAdObject(nativeAdVal, info)
        } else {
            null
        }
    }

    override fun loadAd(
        context: Context,
        listener: @Suppress("DEPRECATION") MediatedNativeAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        if (context !is Activity) {
            listener.onAdFailedToLoad(errors.createUnknownError("Zmaticoo SDK requires an Activity context to initialize"))
            return
        }
        try {
            val requestParams = MaticooRequestParams(localExtras, serverExtras)
            val credentials = requestParams.getCredentials()
            if (credentials == null) {
                listener.onAdFailedToLoad(errors.createUnknownError("Zmaticoo SDK requires appKey/instanceId parameter to initialize"))
                return
            }
            val appKey = credentials.appKey
            val placementId = credentials.placementId

            // Recorded before the deferred load, so getAdObject can report the placement.
            adUnitId = placementId
            // Example: "true" in any letter case gives startMuted false. If the key is absent, the
            // default "false" gives true, and any other value also mutes.
            val startMuted = !serverExtras.getOrDefault("ad_sound_enabled", false.toString()).toBoolean()
            val loadCallback = NativeLoadCallback(
                this,
                context,
                placementId,
                startMuted,
                listener
            )
            scope.runAfterInitialization(
                context, appKey,
                loadCallback
            )
        } catch (throwable: Throwable) {
            // Any exception from parsing or scheduling becomes a load failure carrying the
            // exception's message.
            listener.onAdFailedToLoad(errors.createUnknownError(throwable.message))
        }
    }
}
