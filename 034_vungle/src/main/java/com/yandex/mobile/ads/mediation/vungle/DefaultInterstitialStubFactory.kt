/*
 * Supplies a lambda that creates a new VungleInterstitialStub on each call.
 */
package com.yandex.mobile.ads.mediation.vungle

internal object DefaultInterstitialStubFactory {
    internal val instance = {
        VungleInterstitialStub()
    }
}
