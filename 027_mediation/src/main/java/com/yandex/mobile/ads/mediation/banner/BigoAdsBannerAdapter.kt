/*
 * Adapts Bigo banner ads to the mediation banner API and also supplies bidder tokens. loadBanner
 * parses the extras, applies consent, picks an AdSize and then creates and starts a Bigo banner
 * whose SDK events go through BigoBannerEventListener. The identifiers and banner it stores are
 * read later by getAdObject and released by onInvalidate, so those calls only give results after a
 * load. loadBidderToken is separate and uses only the width and height from its extras.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.banner.MediatedBannerSize
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo
import com.yandex.mobile.ads.mediation.bigoads.AdapterInfoProvider
import com.yandex.mobile.ads.mediation.bigoads.BannerSizeConfigurator
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsDependencies
import com.yandex.mobile.ads.mediation.bigoads.BigoAdsIdentifiers
import com.yandex.mobile.ads.mediation.bigoads.BigoBannerAdAdapter
import com.yandex.mobile.ads.mediation.bigoads.BigoBannerEventListener
import com.yandex.mobile.ads.mediation.bigoads.BigoBidderTokenLoader
import com.yandex.mobile.ads.mediation.bigoads.BigoDataParser
import com.yandex.mobile.ads.mediation.bigoads.BigoErrorFactory
import com.yandex.mobile.ads.mediation.bigoads.PrivacyConfigurator
import com.yandex.mobile.ads.mediation.bigoads.ViewFactory
import sg.bigo.ads.api.BannerAd

/**
 * The default bidder token loader receives the same dataParserFactory instance as loadBanner,
 * because a Kotlin default value can refer to an earlier parameter.
 */
class BigoAdsBannerAdapter(
    private val adapterInfoProvider: AdapterInfoProvider = AdapterInfoProvider(),
    private val adSizeConfigurator: BannerSizeConfigurator = BannerSizeConfigurator(),
    private val errorFactory: BigoErrorFactory = BigoErrorFactory(),
    private val viewFactory: ViewFactory = BigoAdsDependencies.getBannerProvider(),
    private val dataParserFactory: BigoDataParser.BigoDataParserFactory = BigoDataParser.BigoDataParserFactory(),
    private val bidderTokenLoaderController: BigoBidderTokenLoader = BigoBidderTokenLoader(
        BigoAdsDependencies.createBidTokenProvider(),
        dataParserFactory,
    ),
    private val privacyConfigurator: PrivacyConfigurator = BigoAdsDependencies.createPrivacyConfigurator(),
) : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    /**
     * Set on every loadBanner call, even when the request then fails. getAdObject reads the slot
     * id from it.
     */
    private var identifiers: BigoAdsIdentifiers? = null
    /**
     * Replaced by each load that passes validation. It is destroyed and cleared in onInvalidate.
     */
    private var bannerAdAdapter: BigoBannerAdAdapter? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return adapterInfoProvider.getAdapterInfo()
    }

    override fun getShouldTrackImpressionAutomatically(): Boolean {
        return false
    }

    /**
     * Returns null until the banner adapter holds a BannerAd. Otherwise it wraps the SDK ad with
     * the slot id from the last load and the creative id as the ad id.
     */
    override fun getAdObject(): MediatedAdObject? {
        val ad: BannerAd? = bannerAdAdapter?.getBannerAd()
        return ad?.run {
            val adObjectInfo = MediatedAdObjectInfo.Builder()
                .setAdUnitId(identifiers?.slotId)
                .setAdId(creativeId)
                .build()
            MediatedAdObject(this, adObjectInfo)
        }
    }

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        // Any throwable from parsing, consent setup, size selection or starting the load becomes a
        // load failure with code 1. The exception message is used, or "Unknown reason" when it is
        // null, so nothing propagates to the caller.
        try {
            val facade = dataParserFactory.create(localExtras, serverExtras)

            // Consent is applied before the banner is created and requested.
            privacyConfigurator.configure(context, facade.userConsent)

            val identifiers = facade.identifiers
            this.identifiers = identifiers
            val bidId = facade.bidId
            val appId = identifiers?.appId
            val slotId = identifiers?.slotId
            val testMode = facade.isTestMode

            // The server pair wins only when both its values are present. For example, a server
            // 320x50 with a local 300x250 gives BANNER if BannerSizeUtils accepts it.
            val size = adSizeConfigurator.selectBannerSize(
                serverWidth = facade.serverWidth,
                serverHeight = facade.serverHeight,
                localWidth = facade.localWidth,
                localHeight = facade.localHeight
            )

            // A missing or empty app or slot id, or no matching size, produces a request error and
            // no ad is created. A null bidId is passed on as is.
            if (!appId.isNullOrEmpty() && !slotId.isNullOrEmpty() && size != null) {
                // The adapter is stored before loadAd, so onInvalidate can destroy it while the
                // load is still running.
                val adapter = viewFactory.createBannerAd(context, size)
                bannerAdAdapter = adapter
                adapter.loadAd(
                    appId, slotId, bidId, testMode,
                    BigoBannerEventListener(mediatedBannerAdapterListener, errorFactory)
                )
            } else {
                mediatedBannerAdapterListener.onAdFailedToLoad(errorFactory.createRequestError(identifiers, size))
            }
        } catch (e: Throwable) {
            mediatedBannerAdapterListener.onAdFailedToLoad(
                errorFactory.createError(
                    1,
                    e.message ?: "Unknown reason"
                )
            )
        }
    }

    /**
     * After this, getAdObject returns null. A repeated call does nothing.
     */
    override fun onInvalidate() {
        bannerAdAdapter?.destroy()
        bannerAdAdapter = null
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Missing or non-numeric values become null, so the size check fails. For example, width
        // "320" with height "abc" reports "Invalid ad request parameters".
        val serverWidth = extras["width"]?.toIntOrNull()
        val serverHeight = extras["height"]?.toIntOrNull()
        val size = adSizeConfigurator.selectBannerSize(serverWidth, serverHeight)
        if (size != null) {
            // The token loader gets the chosen AdSize's dimensions, not the raw requested ones.
            val mediatedSize = MediatedBannerSize(size.width, size.height)
            bidderTokenLoaderController.loadBidderToken(context, extras, listener, mediatedSize)
        } else {
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters")
        }
    }
}
