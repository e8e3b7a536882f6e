/*
 * Receives Mintegral native ad and media view callbacks and forwards them to the listener held in
 * NativeLoadContext. A successful load uses only the first campaign. It builds a binder, hands the
 * native handler back through resultCallback, assembles the mediated assets and wraps everything
 * in a NativeAdWrapper. Finally it reports the wrapper as either an app-install or a content ad.
 * Load errors and empty responses go to the same failure path, and the remaining media callbacks
 * are ignored.
 */
package com.yandex.mobile.ads.mediation.mintegral

import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage
import com.monetization.ads.mediation.nativeads.MediatedNativeAdMedia
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory

internal class MintegralNativeAdListener(
    private val nativeHandler: MintegralNativeHandler,
    private val listenerHolder: NativeLoadContext,
    private val resultCallback: (MintegralNativeHandler) -> Unit,
) : NativeListener.NativeAdListener, OnMBMediaViewListener {

    override fun onAdLoaded(campaignList: List<Campaign>?, type: Int) {
        // Both a null list and an empty list count as a failed load. When several campaigns
        // arrive, every one after the first is dropped.
        if (campaignList.isNullOrEmpty()) {
            handleFailedAdLoad(
                listenerHolder.errorFactory.createAdRequestError("Empty ad response")
            )
        } else {
            handleSuccessfulAdLoad(campaignList.first())
        }
    }

    /**
     * Forwards one impression per SDK callback. The adsourceType argument is not used.
     */
    override fun onLoggingImpression(adsourceType: Int) {
        listenerHolder.listener.onAdImpression()
    }

    override fun onAdClick(campaign: Campaign?) {
        // Each click is reported both as a click and as leaving the application.
        listenerHolder.listener.onAdClicked()
        listenerHolder.listener.onAdLeftApplication()
    }

    override fun onAdLoadError(errorMessage: String?) {
        // A null SDK message is replaced by a generic text, so the error always carries a
        // description.
        handleFailedAdLoad(
            listenerHolder.errorFactory.createAdRequestError(errorMessage ?: "Failed to load ad")
        )
    }

    override fun onVideoStart() {
        // no op
    }

    override fun onVideoAdClicked(campaign: Campaign?) {
        listenerHolder.listener.onAdClicked()
        listenerHolder.listener.onAdLeftApplication()
    }

    override fun onAdFramesLoaded(frameList: List<Frame>?) {
        // no op
    }

    override fun onEnterFullscreen() {
        // no op
    }

    override fun onExitFullscreen() {
        // no op
    }

    override fun onStartRedirection(campaign: Campaign?, url: String?) {
        // no op
    }

    override fun onFinishRedirection(campaign: Campaign?, url: String?) {
        // no op
    }

    override fun onRedirectionFailed(campaign: Campaign?, url: String?) {
        // no op
    }

    /**
     * Builds the loaded native ad from one campaign and delivers it to the listener.
     */
    private fun handleSuccessfulAdLoad(campaign: Campaign) {
        val campaignHolder = CampaignHolder(campaign)
        val campaignBinder = NativeAdBinder(
            campaign,
            nativeHandler,
            this,
            campaignHolder
        )
        // resultCallback receives the handler before the listener hears about the ad.
        resultCallback(nativeHandler)

        val assetFactory = DefaultMediatedAssetFactory(listenerHolder.context)
        val assets = MediatedNativeAdAssets.Builder()
            .setBody(campaign.appDesc)
            .setRating(campaign.rating.toString())
            .setReviewCount(campaign.numberRating.toString())
            .setIcon(
                MediatedNativeAdImage.Builder(campaign.iconUrl)
                    .setDrawable(campaign.iconDrawable)
                    .build()
            )
            .setTitle(campaign.appName)
            .setCallToAction(campaign.adCall)
            .setMedia(
                MediatedNativeAdMedia.Builder(campaign.getAspectRatio()).build()
            )
            .setImage(
                MediatedNativeAdImage.Builder(campaignHolder.campaign.imageUrl).build()
            )
            .setSponsored(assetFactory.makeDefaultSponsored())
            .setFeedback(assetFactory.makeDefaultFeedback())
            .build()

        val components = NativeBindingComponents(
            campaignBinder,
            MintegralReserved(),
            MintegralPlaceholder(),
        )

        val wrapper = NativeAdWrapper(
            campaignBinder,
            assets,
            components
        )

        // The match is exact and case-sensitive. Only "Install" produces an app-install ad, and
        // any other text, or null, is reported as a content ad.
        when (assets.callToAction) {
            "Install" -> listenerHolder.listener.onAppInstallAdLoaded(wrapper)
            else -> listenerHolder.listener.onContentAdLoaded(wrapper)
        }
    }

    // Width-to-height ratio from the first "WxH" size of the image or the video,
    // looked up only when both are known.
    private fun Campaign.getAspectRatio(): Float =
        if (this is CampaignEx) {
            val rawSize = imageSize?.let { image ->
                videoResolution?.let { video ->
                    listOf(image, video)
                        .firstOrNull { SizeRegexHolder.SIZE_PATTERN.matches(it) }
                }
            }

            // For "1280x720", 1280 divided by 720 gives about 1.78. A part that is unparsable or a
            // height of zero yields null, and the elvis operator then falls back to the default.
            rawSize?.split("x")?.let { sizeParts ->
                val width = sizeParts[0].toFloatOrNull()
                val height = sizeParts[1].toFloatOrNull()
                if (width != null && height != null && height != 0.0f) {
                    width / height
                } else {
                    null
                }
            }
        } else {
            // Campaigns that are not CampaignEx carry no size data, so they always get the default
            // ratio.
            null
        } ?: DEFAULT_ASPECT_RATIO_VALUE

    /**
     * The single failure path used by both an empty response and an SDK load error.
     */
    private fun handleFailedAdLoad(loadError: MediatedAdRequestError) {
        listenerHolder.listener.onAdFailedToLoad(loadError)
    }

    private companion object {
        /**
         * A 16:9 ratio of about 1.78 is used whenever no usable size can be derived.
         */
        private const val DEFAULT_ASPECT_RATIO_VALUE = 16f/9f
    }
}
