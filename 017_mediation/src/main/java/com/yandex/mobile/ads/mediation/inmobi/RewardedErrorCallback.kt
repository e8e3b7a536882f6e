package com.yandex.mobile.ads.mediation.inmobi

/** Reports an SDK initialization error as a rewarded load error. */
internal class RewardedErrorCallback(
    private val callback: InterstitialCallbacks,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        callback.onLoadError(error)
    }
}
