/*
 * Presents one loaded StartApp ad to the mediation layer. It holds the prepared assets and hands
 * binding and unbinding to a single StartAppNativeAdRenderer, which both reuse with the same
 * details. The display listener is passed to that renderer at construction and forwards StartApp's
 * click and impression events to the mediation listener.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdDisplayListener
import com.startapp.sdk.ads.nativead.NativeAdInterface
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import com.yandex.mobile.ads.nativeads.StartAppNativeAdRenderer

class StartAppMediatedNativeAd(
    private val nativeAdDetails: NativeAdDetails,
    override val mediatedNativeAdAssets: MediatedNativeAdAssets,
    private val startAppImageProvider: StartAppImageProvider,
    mediatedNativeAdapterListener: MediatedNativeAdapterListener
) : MediatedNativeAd {

    private val startAppNativeAdRenderer = StartAppNativeAdRenderer(
        StartAppNativeAdDisplayListener(mediatedNativeAdapterListener)
    )

    override fun destroy() {
    }

    override fun bindNativeAd(viewBinder: NativeAdViewBinder) {
        startAppNativeAdRenderer.render(viewBinder, nativeAdDetails, startAppImageProvider)
    }

    override fun unbindNativeAd(viewBinder: NativeAdViewBinder) {
        startAppNativeAdRenderer.clean(viewBinder, nativeAdDetails)
    }

    class StartAppNativeAdDisplayListener(
        private val mediatedNativeAdapterListener: MediatedNativeAdapterListener
    ) : NativeAdDisplayListener {

        /**
         * A click is reported both as a click and as leaving the application, in that order.
         */
        override fun adClicked(nativeAdInterface: NativeAdInterface) {
            mediatedNativeAdapterListener.onAdClicked()
            mediatedNativeAdapterListener.onAdLeftApplication()
        }

        override fun adDisplayed(nativeAdInterface: NativeAdInterface) {
            // StartApp's display event is what counts as the impression.
            mediatedNativeAdapterListener.onAdImpression()
        }

        override fun adNotDisplayed(nativeAdInterface: NativeAdInterface) {
        }

        override fun adHidden(nativeAdInterface: NativeAdInterface) {
        }

    }
}
