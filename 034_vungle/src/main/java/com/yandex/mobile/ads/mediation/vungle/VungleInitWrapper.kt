/*
 * Turns the callback-based VungleInitializer into a suspend call. initialize builds the placement
 * from the mediation extras and passes its app id, with an InitResultCallback holding the
 * suspended continuation, to the initializer. It resumes directly with a Failure when no placement
 * can be built or when the setup throws.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class VungleInitWrapper(private val initializer: VungleInitializer) {
    companion object {
        private const val ERROR_CODE_INITIALIZATION = 1
        private const val ERROR_CODE_INVALID_REQUEST = 2
    }

    suspend fun initialize(
        context: Context,
        extras: Map<String, String>
    ): MediatedAdapterInitializationResult {
        return suspendCancellableCoroutine { continuation ->
            val requestParams = VungleRequestParams(emptyMap(), extras)
            try {
                // A null placement means the identifiers could not be read from the extras, which
                // gives the invalid request error.
                requestParams.buildPlacement()?.let {
                    initializer.initialize(
                        context = context,
                        appId = it.appId,
                        initializationListener = InitResultCallback(continuation)
                    )
                } ?: run {
                    // isActive is false once the continuation is cancelled or already resumed, so
                    // this skips a second resume.
                    if (continuation.isActive) {
                        continuation.resume(
                            MediatedAdapterInitializationResult.Failure(
                                errorCode = ERROR_CODE_INVALID_REQUEST,
                                errorMessage = "Vungle identifiers are null",
                            )
                        )
                    }
                }
            } catch (error: Throwable) {
                // Catches throws from building the params or starting initialization; a null
                // localized message becomes "Unknown error".
                if (continuation.isActive) {
                    continuation.resume(
                        MediatedAdapterInitializationResult.Failure(
                            errorCode = ERROR_CODE_INITIALIZATION,
                            errorMessage = error.localizedMessage ?: "Unknown error",
                        )
                    )
                }
            }
        }
    }
}
