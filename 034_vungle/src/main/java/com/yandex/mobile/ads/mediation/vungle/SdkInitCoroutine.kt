/*
 * Runs one SDK start-up attempt under the shared initMutex so concurrent callers check the
 * initialized flag one at a time. A flag already set, or an SDK that reports itself initialized,
 * gives immediate success. Otherwise VungleAds.init is called and its listener reports the result
 * later.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.VungleAds
import kotlinx.coroutines.sync.withLock

internal class SdkInitCoroutine(
    private val sdkStateRef: VungleInitializer,
    private val initCallback: InitializationResultListener,
    private val appContext: Context,
    private val appId: String,
) {

    suspend fun execute() {
        val mutex = sdkStateRef.initMutex
        mutex.withLock {
            if (sdkStateRef.initialized.get()) {
                initCallback.onSuccess()
            } else if (VungleAds.Companion.isInitialized()) {
                // Syncs the shared flag with the SDK's own state; it stays true if it was already
                // set.
                sdkStateRef.initialized.compareAndSet(false, true)
                initCallback.onSuccess()
            } else {
                VungleAds.Companion.init(
                    appContext,
                    appId,
                    VungleInitListener(sdkStateRef, initCallback),
                )
            }
        }
    }
}
