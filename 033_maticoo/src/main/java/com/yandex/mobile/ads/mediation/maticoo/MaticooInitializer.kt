/*
 * Initializes the Maticoo SDK and returns the outcome as a suspending result. It fails at once
 * when the context is not an Activity or no credentials can be read from the adapter parameters.
 * Otherwise it launches work on the holder's scope and runs it under the holder's mutex. There it
 * either calls the SDK init with an adapter around the continuation callback, or marks the flag
 * and reports success directly when the flag or the SDK already reports initialization. The
 * rewarded adapter's load path uses the same holder, flag and mutex.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import android.content.Context
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.core.MaticooAds
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class MaticooInitializer(private val scope: CoroutineScopeHolder) {

    suspend fun initialize(
        context: Context,
        adapterParameters: Map<String, String>
    ): MediatedAdapterInitializationResult {
        return suspendCancellableCoroutine { cont ->
            if (context !is Activity) {
                // Every resume is guarded by isActive, so nothing is resumed once the continuation
                // is cancelled or already completed.
                if (cont.isActive) cont.resume(
                    MediatedAdapterInitializationResult.Failure(
                        2,
                        "Context is not Activity"
                    )
                )
                return@suspendCancellableCoroutine
            }

            try {
                // Only adapter parameters are available here, so the local parameter map is empty.
                val params = MaticooRequestParams(emptyMap(), adapterParameters)
                val creds = params.getCredentials()
                if (creds == null) {
                    if (cont.isActive) cont.resume(
                        MediatedAdapterInitializationResult.Failure(
                            2,
                            "Maticoo identifiers are null"
                        )
                    )
                    return@suspendCancellableCoroutine
                }

                val activity = context
                val appKey = creds.appKey

                val cb = InitContinuationCallback(cont)

                // Lifecycle scope
                scope.scope.launch {
                    scope.mutex.withLock {
                        if (!(scope.initialized.get() || MaticooAds.isInit())) {
                            val initConfig = InitConfiguration.Builder()
                                .appKey(appKey)
                                .logEnable(true)
                                .build()
                            MaticooAds.init(activity, initConfig, InitCallbackAdapter(scope, cb))
                        } else {
                            // Sets the flag when only the SDK reported initialization, so later
                            // callers stop at the flag and skip the isInit query.
                            scope.initialized.compareAndSet(false, true)
                            cb.onSuccess()
                        }
                    }
                }
            } catch (ex: Throwable) {
                if (cont.isActive) cont.resume(
                    MediatedAdapterInitializationResult.Failure(
                        0,
                        ex.localizedMessage ?: "Failed to initialize Maticoo SDK"
                    )
                )
            }
        }
    }
}
