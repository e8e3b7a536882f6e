/*
 * Supplies a lambda that builds a Vungle InterstitialAd for a given context and placement id, each
 * with a fresh default AdConfig.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.AdConfig
import com.vungle.ads.InterstitialAd

internal object InterstitialAdFactory {

    internal val instance = { context: Context, placementId: String ->
        InterstitialAd(
            context = context,
            placementId = placementId,
            adConfig = AdConfig()
        )
    }
}
