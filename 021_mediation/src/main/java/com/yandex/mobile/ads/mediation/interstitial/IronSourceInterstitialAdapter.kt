/*
 * Loads and shows interstitials through a shared IronSource manager, keeping the instance id and
 * load listener from the last load so later calls can reach the same ad. `loadInterstitial` must
 * run first. It parses the extras, stores both values and hands the request to the manager. After
 * that, `isLoaded`, `showInterstitial`, `getAdObject` and `onInvalidate` all rely on those stored
 * fields.
 */
package com.yandex.mobile.ads.mediation.interstitial

import android.app.Activity
import android.content.Context

import androidx.annotation.VisibleForTesting

import com.ironsource.mediationsdk.IronSource
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.InterstitialLoadListener
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.IronSourceManager
import com.yandex.mobile.ads.mediation.ironsource.MediationDataParser

/**
 * The internal constructor takes its collaborators directly, while the public no-argument
 * constructor wires in a new `ErrorFactory` and the shared interstitial manager.
 */
class IronSourceInterstitialAdapter @VisibleForTesting internal constructor(
    private val errorFactory: ErrorFactory,
    private val manager: IronSourceManager
) : MediatedInterstitialAdapter() {

    private var loadListener: InterstitialLoadListener? = null
    private var instanceId: String? = null

    constructor() : this(
        ErrorFactory(),
        IronSourceComponents.interstitialManager
    )

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.8.0.0")
            .setNetworkName("ironsource")
            .setNetworkSdkVersion("8.8.0.0")
            .build()
    }

    override fun getAdObject(): MediatedAdObject? {
        val instanceId = instanceId
        // Placement info comes from the IronSource SDK by instance id, and a missing id or missing
        // info yields no ad object.
        val placementInfo = instanceId?.let(IronSource::getInterstitialPlacementInfo)
        if (instanceId == null || placementInfo == null) {
            return null
        }

        return MediatedAdObject(
            /* adObject = */ placementInfo,
            /* mediatedAdObjectInfo = */ MediatedAdObjectInfo.Builder()
                .setAdUnitId(instanceId)
                .build()
        )
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val parser = MediationDataParser(localExtras, serverExtras)
            val params = parser.parseInstanceParams()

            if (params != null) {
                val appKey = params.appKey
                val instanceId = params.instanceId
                // The id is stored before the null check, so a parse result without an instance id
                // leaves this field null.
                this.instanceId = instanceId
                if (instanceId != null) {
                    // This same listener is kept so that later show and invalidate calls pass the
                    // manager the instance it received at load time.
                    val loadListener = InterstitialLoadListener(instanceId, listener)
                    this.loadListener = loadListener
                    manager.loadInterstitial(context, appKey, instanceId, loadListener, parser)
                }
            } else {
                // Parsing returned nothing, so the request fails with a fixed message.
                listener.onInterstitialFailedToLoad(
                    errorFactory.createError("IronSource SDK requires appKey/instanceId parameter to initialize")
                )
            }
        } catch (error: Throwable) {
            // Any throwable from parsing or from the manager becomes a load failure carrying the
            // throwable's message.
            listener.onInterstitialFailedToLoad(errorFactory.createError(error.message))
        }
    }

    override fun onInvalidate() {
        // Both values may be null here, and `instanceId` is not cleared, so `isLoaded` keeps
        // querying the manager by it.
        manager.invalidate(instanceId, loadListener)
        loadListener = null
    }

    override fun isLoaded(): Boolean = manager.isLoaded(instanceId)

    override fun showInterstitial(activity: Activity) {
        val instanceId = instanceId
        val loadListener = loadListener
        // Showing does nothing unless a load stored both values and the manager reports the
        // instance as loaded.
        if (instanceId != null && loadListener != null && isLoaded()) {
            manager.showInterstitial(activity, instanceId, loadListener)
        }
    }
}
