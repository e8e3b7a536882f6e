/*
 * Starts LevelPlay with the given app key and requests interstitial, rewarded, banner and native
 * formats through the legacy format list. The outcome reaches the caller's listener through
 * InitListenerAdapter.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayInitRequest

class LevelPlayInitializer : InitializerContract {
    override fun initialize(
        context: Context,
        appKey: String,
        listener: InitializerContract.InitCompletionListener,
    ) {
        val adapter = InitListenerAdapter(listener)
        val adFormats = listOf(
            LevelPlay.AdFormat.INTERSTITIAL,
            LevelPlay.AdFormat.REWARDED,
            LevelPlay.AdFormat.BANNER,
            LevelPlay.AdFormat.NATIVE_AD,
        )

        val config = LevelPlayInitRequest.Builder(appKey)
            .withLegacyAdFormats(adFormats)
            .build()

        LevelPlay.init(context, config, adapter)
    }
}
