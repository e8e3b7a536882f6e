/*
 * Maps a Mintegral Campaign onto the mediation native ad asset set.
 */
package com.yandex.mobile.ads.mediation.nativeads

import com.mbridge.msdk.out.Campaign

internal class MintegralAdAssetsCreator {

    private fun getIcon(campaign: Campaign) =
        MediatedNativeAdImage.Builder(campaign.iconUrl)
            .setDrawable(campaign.iconDrawable)
            .build()

    private fun getImage(campaign: Campaign) = MediatedNativeAdImage.Builder(campaign.imageUrl).build()

    private fun getMedia() = MediatedNativeAdMedia.Builder(DEFAULT_ASPECT_RATIO).build()

    /**
     * Rating and review count are converted with toString, so numeric values become text; the icon
     * carries both its URL and drawable, the image only a URL, and the media is built from the
     * fixed aspect ratio alone.
     */
    fun createMediatedNativeAdAssets(campaign: Campaign) =
        MediatedNativeAdAssets.Builder()
            .setBody(campaign.appDesc)
            .setRating(campaign.rating.toString())
            .setReviewCount(campaign.numberRating.toString())
            .setIcon(getIcon(campaign))
            .setTitle(campaign.appName)
            .setCallToAction(campaign.adCall)
            .setMedia(getMedia())
            .setImage(getImage(campaign))
            .build()

    private companion object {
        // Fixed 16:9 aspect ratio used for the media asset
        const val DEFAULT_ASPECT_RATIO = 16 / 9f
    }
}
