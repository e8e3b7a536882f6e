package com.yandex.mobile.ads.mediation.appnext

/**
 * Sets loaded flag to the rewarded video holder.
 */
internal class AdReadyFlagSetter(
    private val state: RewardedVideoHolder,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Each call overwrites the holder's flag, so passing false clears readiness.
        state.loaded = value
    }
}
