package com.yandex.mobile.ads.mediation.ironsource

import android.content.Context
import androidx.annotation.GuardedBy
import com.unity3d.mediation.LevelPlayInitError

internal class LevelPlayRewardedInitializer(
    private val initializer: InitializerContract,
    private val rewardedController: RewardedController2,
    private val facade: IronSourceRewardedFacade,
) {

    private val lock = Any()

    @GuardedBy("lock")
    private var initialized = false

    /**
     * After one successful initialization, later calls complete at once. The controller becomes
     * the facade listener before initialization starts. A failure leaves initialized false, so the
     * next call retries.
     */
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

            facade.setListener(rewardedController)
            initializer.initialize(
                context,
                appKey,
                object : InitializerContract.InitCompletionListener {
                    override fun onInitializationComplete() {
                        initialized = true
                        onInitializationComplete.invoke()
                    }

                    override fun onInitializationFailed(error: LevelPlayInitError) {
                        onInitializationError.invoke(error)
                    }
                },
            )
        }
    }
}
