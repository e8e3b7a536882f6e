/*
 * Invoked callback that marks the given interstitial holder as loaded.
 */
package com.yandex.mobile.ads.mediation.mytarget

internal class MarkReadyAction(
    private val holder: InterstitialAdHolder,
) : () -> Unit {

    override fun invoke() {
        holder.loaded = true
    }
}
