/*
 * Mediation adapter that loads and shows Pangle app-open ads. loadAppOpenAd turns consent and
 * server parameters into PangleRequestData, may mark the user child-directed, and hands an
 * AppOpenLoadCallback to PangleSdkInitializer along with the user consent and app id. load builds
 * a PangleAppOpenHolder and sends the Pangle request, whose callback is given that holder.
 * isLoaded, getAdObject and showAppOpenAd all read the current holder, and onInvalidate empties it
 * and drops it. Failures before the SDK call go straight to the listener.
 */
package com.yandex.mobile.ads.mediation.pangle

import android.app.Activity
import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializer
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

abstract class PangleAppOpenAdapter :
    MediatedAppOpenAdAdapter(),
    MediatedAdapterInitializer {

    private val adapterInfoHelper = PangleAdapterInfoProvider()
    /**
     * Exposed as a plain Java field; load uses it to build AppOpenParams, and loadAppOpenAd uses
     * it to build the invalid-parameters error.
     */
    @JvmField val errorFactory = PangleErrorMapper()
    private val loaderState = PangleAdapterRegistry.tokenHelper
    private val listenerFactory = PangleAppOpenListenerFactory()
    private val consentHelper = PangleChildDirectedConfigurator()
    private val sdkInitializer = PangleAdapterRegistry.getSdkInitializer()
    private val initializationHandler = PangleInitializationHandler(sdkInitializer)
    /**
     * Holds the current request; each load replaces it and onInvalidate clears it.
     */
    private var appOpenHolder: PangleAppOpenHolder? = null
    /**
     * Set by loadAppOpenAd, and set to null when parsing finds no ids; getAdObject reads its
     * placement id.
     */
    private var identifiers: PangleIdentifiers? = null

    fun load(identifiers: PangleIdentifiers, listener: MediatedAppOpenAdAdapterListener) {
        // Each request gets its own holder, so a callback from an earlier request keeps writing
        // into the old holder, not the current one.
        val holder = PangleAppOpenHolder()
        appOpenHolder = holder
        holder.listener = AppOpenParams(errorFactory, listener)
        // The request carries no extra settings; the callback is given this holder, which isLoaded
        // and showAppOpenAd read later.
        PAGAppOpenAd.loadAd(identifiers.placementId, PAGAppOpenRequest(), PangleAppOpenLoadCallback(holder))
    }

    /**
     * True only after appOpenAd has been set on the current holder; false again after
     * onInvalidate.
     */
    override fun isLoaded(): Boolean = appOpenHolder?.appOpenAd != null

    override fun getAdapterInfo(): MediatedAdapterInfo =
        adapterInfoHelper.buildAdapterInfo()

    override fun getShouldTrackImpressionAutomatically(): Boolean = false

    override fun getAdObject(): MediatedAdObject? {
        // Null until an ad is stored; the ad unit id is null if loadAppOpenAd found no
        // identifiers.
        return appOpenHolder?.appOpenAd?.let {
            MediatedAdObject(
                ad = it,
                info = MediatedAdObjectInfo.Builder()
                    .setAdUnitId(identifiers?.placementId)
                    .build()
            )
        }
    }

    override fun loadAppOpenAd(
        context: Context,
        listener: MediatedAppOpenAdAdapterListener,
        consent: Map<String, Any>,
        params: Map<String, String>,
    ) {
        try {
            val requestData = PangleRequestData(consent, params)
            // Only a real Boolean true marks the user child-directed; the flag is set globally on
            // PAGConfig and is never reset here.
            if (consent["age_restricted_user"] as? Boolean == true) {
                PAGConfig.setChildDirected(1)
            }
            identifiers = requestData.getIdentifiers()
            // A missing app id or placement id fails at once, without starting the SDK.
            val localIdentifiers = identifiers ?: run {
                listener.onAppOpenAdFailedToLoad(PangleErrorMapper.invalidParamsError(errorFactory))
                return
            }
            // launchInit gets a callback built from this adapter, the ids and the listener,
            // together with a consent flag that may be null.
            val sdkInitResponse = AppOpenLoadCallback(this, localIdentifiers, listener)
            sdkInitializer.launchInit(context, sdkInitResponse, requestData.getUserConsent(), localIdentifiers.appId)
        } catch (error: Throwable) {
            // Any throwable, whether from parsing or from the SDK call, is reported as error code
            // 1.
            val errorMessage = error.message ?: "Unknown reason"
            listener.onAppOpenAdFailedToLoad(MediatedAdRequestError(1, errorMessage))
        }
    }

    override fun showAppOpenAd(activity: Activity) {
        // Does nothing when no ad has been stored or after onInvalidate.
        appOpenHolder?.appOpenAd?.show(activity)
    }

    override fun onInvalidate() {
        // The load callback may still hold this holder, so its fields are cleared first and that
        // code then sees neither an ad nor a listener.
        appOpenHolder?.let {
            it.appOpenAd = null
            it.listener = null
        }
        appOpenHolder = null
    }

    override suspend fun initialize(
        context: Context,
        parameters: Map<String, String>,
    ): MediatedAdapterInitializationResult {
        return initializationHandler.initialize(context, parameters)
    }
}
