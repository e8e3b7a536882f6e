/*
 * Suspends the caller until SDK initialization finishes, turning every early failure into a
 * Failure result with code 2. The context must be an Activity and the parameters must yield
 * identifiers; otherwise the continuation is resumed immediately. When both checks pass, it
 * launches a TapJoyConnectCoroutine in the manager's scope and leaves resuming to
 * TapjoyInitCallback, which holds the continuation; until then the caller stays suspended.
 */
package com.yandex.mobile.ads.mediation.tapjoy

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class TapJoyInitializer(private val sdkManager: TapJoySdkManager) {

    suspend fun initializeSdk(
        context: Context,
        parameters: Map<String, String>
    ): MediatedAdapterInitializationResult {
        return suspendCancellableCoroutine { continuation ->
            val params = TapJoyRequestParams(emptyMap(), parameters)
            try {
                // TapJoy requires an Activity context for initialization
                if (context !is Activity) {
                    // isActive guards each resume, so a continuation that is cancelled or already
                    // resumed is not resumed again.
                    if (continuation.isActive) {
                        val result = MediatedAdapterInitializationResult.Failure(
                            2,
                            "TapJoy SDK requires an Activity context to initialize"
                        )
                        continuation.resume(result)
                    }
                    // Returning leaves only the builder block; suspension still ends because the
                    // continuation was resumed above.
                    return@suspendCancellableCoroutine
                }

                val identifiers = params.toIdentifiers()
                if (identifiers == null) {
                    if (continuation.isActive) {
                        val result = MediatedAdapterInitializationResult.Failure(
                            2,
                            "TapJoy identifiers are null"
                        )
                        continuation.resume(result)
                    }
                    return@suspendCancellableCoroutine
                }

                val internalCallback = TapjoyInitCallback(continuation)
                // connect the SDK and delegate completion to the callback
                sdkManager.scope.launch {
                    // The Activity is passed on as is; connect itself switches to the application
                    // context.
                    val connectInternal = TapJoyConnectCoroutine(sdkManager, internalCallback, params, context)
                    connectInternal.run()
                }
            } catch (e: Throwable) {
                if (continuation.isActive) {
                    val result = MediatedAdapterInitializationResult.Failure(
                        2,
                        e.message ?: "Failed to initialize TapJoy SDK"
                    )
                    continuation.resume(result)
                }
            }
        }
    }
}
