/*
 * Builds LevelPlay native ads for a placement and reports their events in the mediation's terms.
 * loadNativeAd wires a NativeAdListenerAdapter into a new ad and returns a NativeAdLoader that
 * starts the load on demand. Each SDK callback wraps the ad in a NativeAdHolder with
 * NativeAdAssets and passes it on. Success, impression and click also pass mapped AdInfo, while
 * failure passes the error code and message.
 */
package com.yandex.mobile.ads.mediation.ironsource

import androidx.annotation.VisibleForTesting
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.yandex.mobile.ads.mediation.ironsource.NativeAdLoaderContract.NativeAdLoadCallback
import com.yandex.mobile.ads.mediation.ironsource.NativeAdLoaderContract.NativeAdLoadCallback.NativeAdEventListener

/**
 * A LevelPlayNativeAd is built for each request. Nothing loads until NativeAdLoader.onStart is
 * called.
 */
class NativeAdLoaderAdapter(
    private val infoMapper: (AdInfo) -> AdInfoData,
) : NativeAdLoaderContract {
    override fun loadNativeAd(
        placementName: String,
        nativeAdListener: NativeAdEventListener,
    ): NativeAdLoader {
        // The adapter is built first because the builder takes the listener before build, so load
        // callbacks are wired from the start.
        val listener = NativeAdListenerAdapter(
            listener = nativeAdListener,
            infoMapper = infoMapper,
        )
        val nativeAd = LevelPlayNativeAd.Builder()
            .withPlacementName(placementName)
            .withListener(listener)
            .build()

        return NativeAdLoader(nativeAd)
    }

    @VisibleForTesting
    class NativeAdListenerAdapter(
        private val listener: NativeAdEventListener,
        private val infoMapper: (AdInfo) -> AdInfoData,
    ) : LevelPlayNativeAdListener {
        override fun onAdLoadFailed(ad: LevelPlayNativeAd?, error: IronSourceError?) {
            // A failure with a null ad or a null error reports nothing. Otherwise a holder is
            // still built, so the caller receives the failed ad object.
            ad ?: return
            error ?: return
            val assets = NativeAdAssets(ad)
            // Passing this as nativeAdListener makes bindView reattach this same adapter, so
            // events after binding keep reaching the original listener.
            val adHolder = NativeAdHolder(
                nativeAd = ad,
                assets = assets,
                nativeAdListener = this,
            )
            listener.onNativeAdLoadFailed(adHolder, error.errorCode, error.errorMessage)
        }

        /**
         * Each callback creates a new holder, so the holders from load, impression and click are
         * separate objects with their own view state, even for the same ad.
         */
        override fun onAdLoaded(ad: LevelPlayNativeAd?, adInfo: AdInfo?) {
            adInfo ?: return
            ad ?: return
            val mappedInfo = infoMapper(adInfo)
            val assets = NativeAdAssets(ad)
            val adHolder = NativeAdHolder(
                nativeAd = ad,
                assets = assets,
                nativeAdListener = this,
            )
            listener.onNativeAdLoaded(adHolder, mappedInfo)
        }

        override fun onAdImpression(ad: LevelPlayNativeAd?, adInfo: AdInfo?) {
            ad ?: return
            adInfo ?: return
            val mappedInfo = infoMapper(adInfo)
            val assets = NativeAdAssets(ad)
            val adHolder = NativeAdHolder(
                nativeAd = ad,
                assets = assets,
                nativeAdListener = this,
            )
            listener.onNativeAdShown(adHolder, mappedInfo)
        }

        override fun onAdClicked(ad: LevelPlayNativeAd?, adInfo: AdInfo?) {
            ad ?: return
            adInfo ?: return
            val mappedInfo = infoMapper(adInfo)
            val assets = NativeAdAssets(ad)
            val adHolder = NativeAdHolder(
                nativeAd = ad,
                assets = assets,
                nativeAdListener = this,
            )
            listener.onNativeAdClicked(adHolder, mappedInfo)
        }
    }

    /**
     * onStart may run any time after loadNativeAd returns. Results go to the listener given to
     * loadNativeAd.
     */
    @VisibleForTesting
    class NativeAdLoader(
        private val nativeAd: LevelPlayNativeAd,
    ) : NativeAdLoadCallback {
        override fun onStart() {
            nativeAd.loadAd()
        }
    }
}
