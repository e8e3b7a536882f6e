package com.yandex.mobile.ads.mediation.unityads

object UnityAdsLoadHelper {

    /**
     * Load results for one SDK load, plus the report that the device cannot show Unity ads.
     */
    interface UnityAdsLoadCallback : UnityAdsLoader.LoadListener {
        override fun onLoadError(error: Int?, placementId: String?, errorMessage: String?)
        fun onPlacementUnsupported(placementId: String)
    }
}
