/*
 * Runs LevelPlay initialization once at a time and passes its result to every caller that asked in
 * the meantime. Callers that arrive before completion are queued in pendingListeners, and only the
 * first one starts initialization. The completion or failure callback drains the queue under the
 * lock, then invokes the callbacks after releasing it. After success, later calls complete
 * immediately. After failure, initialized stays false, so the next call starts a fresh attempt.
 */
package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import androidx.annotation.GuardedBy
import com.unity3d.mediation.LevelPlayInitError

internal class LevelPlayRewardedInitializer(
    private val initializer: InitializerContract,
    private val rewardedController: LevelPlayRewardedController,
    private val facade: IronSourceRewardedFacade,
) {

    private val lock = Any()

    @GuardedBy("lock")
    private var initialized = false

    @GuardedBy("lock")
    private var initializing = false

    @GuardedBy("lock")
    private val pendingListeners = mutableListOf<Pair<(LevelPlayInitError) -> Unit, () -> Unit>>()

    fun initialize(
        context: Context,
        appKey: String,
        onInitializationError: (LevelPlayInitError) -> Unit,
        onInitializationComplete: () -> Unit,
    ) {
        synchronized(lock) {
            if (initialized) {
                onInitializationComplete()
                return
            }

            // Each pair holds the error callback first and the completion callback second.
            pendingListeners.add(onInitializationError to onInitializationComplete)
            if (initializing) {
                return
            }
            initializing = true

            // The controller is set as the facade's listener before initialization starts, so
            // rewarded events reach it.
            facade.setListener(rewardedController)
            initializer.initialize(
                context,
                appKey,
                object : InitializerContract.InitCompletionListener {
                    override fun onInitializationComplete() {
                        val listeners = synchronized(lock) {
                            initialized = true
                            initializing = false
                            pendingListeners.toList().also { pendingListeners.clear() }
                        }
                        listeners.forEach { it.second.invoke() }
                    }

                    override fun onInitializationFailed(error: LevelPlayInitError) {
                        val listeners = synchronized(lock) {
                            initializing = false
                            pendingListeners.toList().also { pendingListeners.clear() }
                        }
                        listeners.forEach { it.first.invoke(error) }
                    }
                },
            )
        }
    }
}
