/*
 * Loads an AppLovin banner for the mediation layer and hands out bidder tokens through the same
 * SDK provider. loadBanner parses the extras, applies privacy settings, resolves identifiers and
 * ad size, builds an AppLovinAdView with one listener registered for all of its callback kinds,
 * then asks the SDK's ad service to load either by bid token or by zone. Missing parameters and
 * thrown exceptions are both reported through onAdFailedToLoad rather than escaping to the caller.
 * The created view is kept in a field so that onInvalidate can detach its listeners and destroy
 * it.
 */
package com.yandex.mobile.ads.mediation.banner

import android.content.Context

import com.applovin.adview.AppLovinAdView
import com.yandex.mobile.ads.mediation.banner.size.AppLovinAdSizeConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader

class AppLovinBannerAdapter : MediatedBannerAdapter(), MediatedBidderTokenLoader {

    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinAdSizeConfigurator = AppLovinAdSizeConfigurator()
    private val applovinConsentConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider = AppLovinAdapterInfoProvider()
    /**
     * Shares appLovinSdkProvider with loadBanner, so token loading and banner loading obtain the
     * SDK through the same provider instance.
     */
    private val bidderTokenLoader = AppLovinBidderTokenLoader(appLovinSdkProvider)

    /**
     * Set only after all four listeners are attached, and cleared by onInvalidate.
     */
    private var appLovinAdView: AppLovinAdView? = null

    override fun loadBanner(
        context: Context,
        mediatedBannerAdapterListener: MediatedBannerAdapterListener,
        localExtras: Map<String, Any>,
        serverExtras: Map<String, String>
    ) {
        try {
            val mediationDataParser = AppLovinMediationDataParser(localExtras, serverExtras)

            // Runs before the SDK instance is obtained and before any load request, so the privacy
            // settings are already applied when the request starts.
            applovinConsentConfigurator.configurePrivacySettings(context, mediationDataParser)

            val appLovinIdentifiers = mediationDataParser.parseAppLovinIdentifiers()
            val adSize = appLovinAdSizeConfigurator.calculateAdSize(context, mediationDataParser)

            // Either value is null when identifiers are absent or no usable size exists, for
            // example when the size configurator finds no width and height or the size exceeds the
            // screen. No view is created and no SDK is fetched in that case.
            if (adSize == null || appLovinIdentifiers == null) {
                val adapterError = appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                mediatedBannerAdapterListener.onAdFailedToLoad(adapterError)
                return
            }

            val appLovinSdk = appLovinSdkProvider.getAppLovinSdk(context, appLovinIdentifiers.sdkKey)
            val appLovinAdView = AppLovinAdView(appLovinSdk, adSize, context)
            val appLovinBannerListener = AppLovinViewBannerListener(
                appLovinAdView = appLovinAdView,
                appLovinAdapterErrorFactory = appLovinAdapterErrorFactory,
                mediatedBannerAdapterListener = mediatedBannerAdapterListener,
            )

            // The single listener implements the click, display, load and view-event interfaces,
            // so every callback from this view reaches the same mediated listener.
            this.appLovinAdView = appLovinAdView.apply {
                adClickListener = appLovinBannerListener
                adDisplayListener = appLovinBannerListener
                adLoadListener = appLovinBannerListener
                adViewEventListener = appLovinBannerListener
            }

            val zoneId = appLovinIdentifiers.zoneId
            val adService = appLovinSdk.adService
            val bidId = mediationDataParser.parseBidId()
            // A bid id switches to token-based loading for bidding. Without one, the zone id from
            // the parsed identifiers selects the ad.
            if (bidId == null) {
                adService.loadNextAdForZoneId(zoneId, appLovinBannerListener)
            } else {
                adService.loadNextAdForAdToken(bidId, appLovinBannerListener)
            }
        } catch (throwable: Exception) {
            // Any Exception from parsing, SDK creation or the load call is turned into an internal
            // error carrying its message. Throwables that are not Exceptions are not caught here.
            val adapterError = appLovinAdapterErrorFactory.createInternalError(throwable.message)
            mediatedBannerAdapterListener.onAdFailedToLoad(adapterError)
        }
    }

    override fun onInvalidate() {
        // The listeners are removed before destroy, so callbacks arriving afterwards no longer
        // reach the mediated listener.
        appLovinAdView?.apply {
            adClickListener = null
            adDisplayListener = null
            adLoadListener = null
            adViewEventListener = null
            destroy()
        }
        // Clearing the field makes a second onInvalidate call do nothing.
        appLovinAdView = null
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.getAdapterInfo()
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        return bidderTokenLoader.loadBidderToken(context, extras, listener)
    }
}
