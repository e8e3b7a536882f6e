/*
 * Runs Pangle SDK initialization in a coroutine on the given scope. A mutex lets only one launch
 * check and start setup at a time. If the flag or the wrapper already shows success, the
 * callback's onReady runs directly. Otherwise a config is built and passed to the wrapper's init.
 */
package com.yandex.mobile.ads.mediation.pangle

import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PangleSdkInitializer(
    private val sdkWrapper: PangleSdkProvider,
    private val scope: CoroutineScope
) {
    private val initMutex = Mutex()
    /**
     * Seeded from the wrapper's state when this object is created, so a pre-initialized SDK skips
     * setup on the first launch.
     */
    @JvmField val initialized = AtomicBoolean(sdkWrapper.initialSdkState())

    fun launchInit(ctx: Context, callback: LoadCallback, consent: Boolean?, appId: String) {
        scope.launch {
            initMutex.withLock {
                if (!initialized.get()) {
                    // Covers an SDK that finished init after this object was created: the flag is
                    // set and setup is skipped.
                    if (!sdkWrapper.isInitSuccess()) {
                        initSdk(appId, consent, ctx, callback)
                    } else {
                        initialized.compareAndSet(false, true)
                        callback.onReady()
                    }
                } else {
                    initialized.compareAndSet(false, true)
                    callback.onReady()
                }
            }
        }
    }

    private fun initSdk(appId: String, consent: Boolean?, ctx: Context, callback: LoadCallback) {
        // Gets this initializer along with the caller's callback, so init results come back tied
        // to this object.
        val internalCallback = FlaggedInitCallback(this, callback)
        if (sdkWrapper.isInitSuccess()) {
            internalCallback.onReady()
        } else {
            val config = PAGConfig.Builder().apply {
                appId(appId)
                setUserData("[{\"name\":\"mediation\",\"value\":\"yandex\"},{\"name\":\"adapter_version\",\"value\":\"6.5.1.2.2\"}]")
                // A null consent leaves GDPR consent unset; true is sent as 1 and false as 0.
                consent?.let { setGDPRConsent(if (it) 1 else 0) }
            }.build()

            sdkWrapper.init(ctx, config, PangleInitListener(internalCallback))
        }
    }
}
