/*
 * Supplies a lambda that creates a new VungleBiddingTokenProvider on each call.
 */
package com.yandex.mobile.ads.mediation.vungle

internal object DefaultBiddingTokenProviderFactory {
    internal val instance = {
        VungleBiddingTokenProvider()
    }
}
