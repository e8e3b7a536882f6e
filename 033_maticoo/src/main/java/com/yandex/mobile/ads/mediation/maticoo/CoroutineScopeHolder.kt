package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.core.MaticooAds
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The scope, mutex and flag that every SDK initialization shares, so init never runs twice at once.
 */
class CoroutineScopeHolder {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val mutex = Mutex()
    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * Initializes the SDK with appKey unless it already is, then reports to callback.
     */
    fun runAfterInitialization(activity: Activity, appKey: String, callback: ResultCallback) {
        scope.launch {
            mutex.withLock {
                if (!(initialized.get() || MaticooAds.isInit())) {
                    val initConfig = InitConfiguration.Builder()
                        .appKey(appKey)
                        .logEnable(true)
                        .build()
                    MaticooAds.init(activity, initConfig, InitCallbackAdapter(this@CoroutineScopeHolder, callback))
                } else {
                    initialized.compareAndSet(false, true)
                    callback.onSuccess()
                }
            }
        }
    }
}
