package com.yandex.mobile.ads.mediation.appnext

/**
 * Sets loaded flag to the interstitial loader.
 */
internal class AdLoadingFlagSetter(
    private val state: AppnextInterstitialLoader,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Each call overwrites the loader's loaded flag; false resets it.
        state.loaded = value
    }
}
