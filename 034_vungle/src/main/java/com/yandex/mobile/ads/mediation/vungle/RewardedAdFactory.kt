/*
 * Supplies a lambda that builds a Vungle RewardedAd for a given context and placement id, each
 * with a fresh default AdConfig.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.AdConfig
import com.vungle.ads.RewardedAd

internal object RewardedAdFactory {
    internal val instance = { context: Context, placementId: String ->
        RewardedAd(
            context = context,
            placementId = placementId,
            adConfig = AdConfig()
        )
    }
}
