/*
 * Bridges LevelPlay initialization callbacks to the mediation's completion listener: a failure
 * forwards the SDK error object unchanged, and success drops the returned configuration.
 */
package com.yandex.mobile.ads.mediation.ironsource

import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener

class InitListenerAdapter(
    private val listener: InitializerContract.InitCompletionListener,
) : LevelPlayInitListener {
    override fun onInitFailed(error: LevelPlayInitError) {
        listener.onInitializationFailed(error)
    }

    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        listener.onInitializationComplete()
    }
}
