/*
 * Adapts an ironSource demand-only banner to the host's banner adapter contract. loadBanner needs
 * an Activity, reads the instance parameters and banner size from the extras, asks the manager for
 * a banner holder, wraps the host listener in a BannerListenerAdapter and hands everything back to
 * the manager to load. The stored holder and instance id back getAdObject, and onInvalidate passes
 * the stored id and listener to the manager before clearing all three fields. Missing parameters,
 * a non-Activity context and any thrown Throwable are reported through onAdFailedToLoad instead of
 * propagating.
 */
package com.yandex.mobile.ads.mediation.banner

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.yandex.mobile.ads.mediation.ironsource.BannerSizeMapper
import com.yandex.mobile.ads.mediation.ironsource.DemandOnlyBannerFactory
import com.yandex.mobile.ads.mediation.ironsource.BannerListenerAdapter
import com.yandex.mobile.ads.mediation.ironsource.ErrorFactory
import com.yandex.mobile.ads.mediation.ironsource.InstanceParams
import com.yandex.mobile.ads.mediation.ironsource.IronSourceBannerManager
import com.yandex.mobile.ads.mediation.ironsource.IronSourceComponents
import com.yandex.mobile.ads.mediation.ironsource.MediationDataParser

class IronSourceBannerAdapter @VisibleForTesting internal constructor(
    private val errorFactory: ErrorFactory,
    private val adSizeConfigurator: BannerSizeMapper,
    private val manager: IronSourceBannerManager,
) : MediatedBannerAdapter() {

    /**
     * Filled by loadBanner and read by getAdObject; it is null before a load and after
     * onInvalidate.
     */
    private var bannerHolder: DemandOnlyBannerFactory.DemandOnlyBanner? = null
    /**
     * Reported as the ad unit id and later given to the manager to destroy the banner.
     */
    private var instanceId: String? = null

    /**
     * Kept so that onInvalidate can hand the same listener instance back to the manager.
     */
    private var bannerListener: BannerListenerAdapter? = null

    /**
     * Default wiring takes the manager from IronSourceComponents; tests can use the internal
     * constructor to inject their own collaborators.
     */
    constructor() : this(
        errorFactory = ErrorFactory(),
        adSizeConfigurator = BannerSizeMapper(),
        manager = IronSourceComponents.ironSourceBannerManager,
    )

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.8.0.0")
            .setNetworkName("ironsource")
            .setNetworkSdkVersion("8.8.0.0")
            .build()
    }

    /**
     * Returns null until a holder with a non-null layout has been stored.
     */
    override fun getAdObject(): MediatedAdObject? {
        val bannerLayout = bannerHolder?.layout
        return if (bannerLayout != null) {
            MediatedAdObject(
                bannerLayout, MediatedAdObjectInfo.Builder()
                    .setAdUnitId(instanceId)
                    .build()
            )
        } else null
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            if (context is Activity) {

                val mediationDataParser = MediationDataParser(
                    localExtras, serverExtras
                )
                val instanceParams: InstanceParams? = mediationDataParser.parseInstanceParams()
                val width = mediationDataParser.serverWidth
                val height = mediationDataParser.serverHeight
                val callWidth = mediationDataParser.width
                val callHeight = mediationDataParser.height

                // Server dimensions win only when both are present. For example, a server width of
                // 320 with no server height falls back to the call-site width and height. If the
                // mapper returns null, the load fails in the else branch below.
                val adSize = if (width != null && height != null) {
                    adSizeConfigurator.getBannerSize(width, height)
                } else {
                    adSizeConfigurator.getBannerSize(callWidth, callHeight)
                }

                if (instanceParams != null && adSize != null) {

                    val appKey: String = instanceParams.appKey
                    // The holder is stored on the field so that getAdObject can expose its layout.
                    bannerHolder = manager.createBannerLayout(context, adSize)
                    val instanceId = instanceParams.instanceId
                    this.instanceId = instanceId

                    // The mutable field is copied into a local so it can be smart-cast to
                    // non-null.
                    val holder = bannerHolder
                    if (instanceId != null && holder != null) {

                        val listener = BannerListenerAdapter(
                            instanceId, holder, mediatedBannerAdapterListener
                        )
                        bannerListener = listener

                        manager.loadBanner(
                            context, appKey, instanceId,
                            listener, holder, mediationDataParser
                        )
                    }
                } else {
                    mediatedBannerAdapterListener.onAdFailedToLoad(
                        errorFactory.createError("IronSource SDK requires appKey/instanceId parameter to initialize")
                    )
                }
            } else {
                mediatedBannerAdapterListener.onAdFailedToLoad(
                    errorFactory.createError("IronSource SDK requires an Activity context to initialize")
                )
            }
        } catch (throwable: Throwable) {
            // throwable.message may be null, and it is passed to the factory unchanged.
            mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createError(throwable.message))
        }
    }

    override fun onInvalidate() {
        // The banner is destroyed first because the manager needs the id and listener that are
        // cleared below.
        manager.destroyBanner(instanceId, bannerListener)

        bannerListener = null
        bannerHolder = null
        instanceId = null
    }
}
