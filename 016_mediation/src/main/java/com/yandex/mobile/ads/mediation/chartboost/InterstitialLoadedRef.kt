/*
 * Signals interstitial load to the wrapper's listener, fetched at each invocation.
 */
package com.yandex.mobile.ads.mediation.chartboost

internal class InterstitialLoadedRef(
    private val receiver: InterstitialListenerWrapper
) : () -> Unit {
    override fun invoke() {
        receiver.listener.onInterstitialLoaded()
    }
}
