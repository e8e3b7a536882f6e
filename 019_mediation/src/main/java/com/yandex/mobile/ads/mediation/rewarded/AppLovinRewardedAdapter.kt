/*
 * Loads and shows an AppLovin rewarded ad through AppLovinIncentivizedInterstitial for the
 * mediation layer. loadRewardedAd parses the extras, applies privacy settings, and creates the
 * zone object and one AppLovinRewardedListener. It then either loads by bid token through the SDK
 * ad service or preloads through the zone object. The listener reports load results and keeps the
 * bid-token ad. showRewardedAd picks whichever source holds an ad and passes the same listener for
 * reward, playback, display and click events, while the context from the last load is kept for
 * that call.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.content.Context

import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterErrorFactory
import com.yandex.mobile.ads.mediation.base.AppLovinAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.AppLovinBidderTokenLoader
import com.yandex.mobile.ads.mediation.base.AppLovinMediationDataParser
import com.yandex.mobile.ads.mediation.base.AppLovinPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.base.AppLovinSdkProvider
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader

/**
 * Bridges an AppLovin rewarded ad to the mediation interface. Readiness is read from
 * AppLovinIncentivizedInterstitial itself, or from the stored ad when it was loaded by bid token.
 */
class AppLovinRewardedAdapter : MediatedRewardedAdapter(), MediatedBidderTokenLoader {

    /**
     * Replaced on every successful identifier parse; the zone id is fixed into it at creation.
     */
    private var incentivizedInterstitial: AppLovinIncentivizedInterstitial? = null
    /**
     * Also the only holder of an ad loaded by bid token, so dropping it drops that ad.
     */
    private var appLovinRewardedListener: AppLovinRewardedListener? = null
    /**
     * Needed by show, which runs after load; held until onInvalidate.
     */
    private var context: Context? = null
    private val appLovinAdapterErrorFactory = AppLovinAdapterErrorFactory()
    private val appLovinSdkProvider = AppLovinSdkProvider()
    private val appLovinPrivacySettingsConfigurator = AppLovinPrivacySettingsConfigurator()
    private val appLovinAdapterInfoProvider = AppLovinAdapterInfoProvider()
    private val bidderTokenProvider = AppLovinBidderTokenLoader(appLovinSdkProvider)

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, *>,
        serverExtras: Map<String, String>
    ) {
        // Only exceptions raised while this method runs become an internal error carrying the
        // exception message.
        try {
            val mediationDataParser = AppLovinMediationDataParser(localExtras, serverExtras)

            // Runs before the identifiers are checked, so the settings apply even to a request
            // rejected below.
            appLovinPrivacySettingsConfigurator.configurePrivacySettings(
                context,
                mediationDataParser
            )

            val appLovinIdentifiers = mediationDataParser.parseAppLovinIdentifiers()
            if (appLovinIdentifiers != null) {
                val appLovinSdk = appLovinSdkProvider.getAppLovinSdk(
                    context,
                    appLovinIdentifiers.sdkKey
                )

                incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(
                    appLovinIdentifiers.zoneId,
                    appLovinSdk
                )

                this.context = context
                appLovinRewardedListener = AppLovinRewardedListener(
                    appLovinAdapterErrorFactory,
                    mediatedRewardedAdapterListener
                )

                // With a bid token the ad comes from the SDK ad service into the listener's
                // loadedAd and the zone object stays empty; without one, the zone object preloads
                // its own ad and reports to the same listener.
                val bidToken = mediationDataParser.parseBidId()
                if (bidToken != null) {
                    appLovinSdk.adService.loadNextAdForAdToken(bidToken, appLovinRewardedListener)
                } else {
                    incentivizedInterstitial?.preload(appLovinRewardedListener)
                }
            } else {
                // No fields are set on this path, so objects from an earlier load stay in place.
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    appLovinAdapterErrorFactory.createInvalidAdRequestParametersError()
                )
            }
        } catch (error: Exception) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                appLovinAdapterErrorFactory.createInternalError(error.message)
            )
        }
    }

    override fun isLoaded(): Boolean {
        // False before any load and after invalidate. An ad loaded by bid token is held by the
        // listener, since the zone object never receives it.
        return incentivizedInterstitial?.isAdReadyToDisplay ?: false ||
            appLovinRewardedListener?.loadedAd != null
    }

    override fun showRewardedAd() {
        val appLovinRewardedListener = appLovinRewardedListener
        val incentivizedInterstitial = incentivizedInterstitial
        // First branch: the zone object reports a ready ad, which covers the preload path, and
        // shows its own ad.
        if (incentivizedInterstitial != null
            && appLovinRewardedListener != null
            && incentivizedInterstitial.isAdReadyToDisplay
        ) {
            incentivizedInterstitial.show(
                context,
                appLovinRewardedListener,
                appLovinRewardedListener,
                appLovinRewardedListener,
                appLovinRewardedListener
            )
        } else if (incentivizedInterstitial != null && appLovinRewardedListener != null) {
            // Second branch: nothing is preloaded, so the ad the listener stored on the bid-token
            // path is shown explicitly; if that is null too, nothing happens and no callback is
            // sent.
            appLovinRewardedListener.loadedAd?.let { loadedAd ->
                incentivizedInterstitial.show(
                    loadedAd,
                    context,
                    appLovinRewardedListener,
                    appLovinRewardedListener,
                    appLovinRewardedListener,
                    appLovinRewardedListener
                )
            }
        }
    }

    /**
     * Acts only when a zone object exists; then all three load-time fields are cleared together,
     * which makes isLoaded false and showRewardedAd a no-op.
     */
    override fun onInvalidate() {
        if (incentivizedInterstitial != null) {
            incentivizedInterstitial = null
            appLovinRewardedListener = null
            context = null
        }
    }

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return appLovinAdapterInfoProvider.getAdapterInfo()
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // Delegates to AppLovinBidderTokenLoader built over this adapter's SDK provider.
        return bidderTokenProvider.loadBidderToken(context, extras, listener)
    }
}
