/*
 * Starts the Mintegral SDK through a suspending call and reports the outcome as a
 * MediatedAdapterInitializationResult. Identifiers are parsed from the parameters, and if they are
 * missing the call fails at once. Otherwise the app id, app key and optional consent flag go to
 * the SDK initializer wrapper, together with a callback that wraps the continuation. Any throwable
 * along the way also becomes a Failure result.
 */
package com.yandex.mobile.ads.mediation.mintegral

import android.content.Context
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class MintegralAdapterInitializer(
    private val sdkWrapper: MintegralSdkInitializer,
) {

    suspend fun initialize(
        context: Context,
        parameters: Map<String, String>,
    ): MediatedAdapterInitializationResult = suspendCancellableCoroutine { continuation ->
        try {
            val params = MintegralParams(emptyMap(), parameters)
            val identifiers = params.parseIdentifiers()
            if (identifiers == null) {
                // The isActive check keeps a cancelled or already completed continuation from
                // being resumed a second time.
                if (continuation.isActive) {
                    continuation.resume(
                        MediatedAdapterInitializationResult.Failure(
                            2,
                            "Missing or invalid Mintegral identifiers",
                        )
                    )
                }
                return@suspendCancellableCoroutine
            }

            // toBooleanStrictOrNull accepts only exactly "true" or "false". An absent key, or text
            // such as "1" or "TRUE", gives null.
            val userConsent = parameters["user_consent"]?.toBooleanStrictOrNull()
            // On this path nothing here resumes the continuation. It is handed to
            // InitializationContinuation, and the coroutine stays suspended until that callback
            // resolves it.
            sdkWrapper.initialize(
                context = context,
                appId = identifiers.appId,
                appKey = identifiers.appKey,
                userConsent = userConsent,
                callback = InitializationContinuation(continuation),
            )
        } catch (e: Throwable) {
            // Catches anything thrown by parsing or by the SDK call, so the caller gets a Failure
            // result instead of an exception.
            if (continuation.isActive) {
                continuation.resume(
                    MediatedAdapterInitializationResult.Failure(
                        2,
                        "Failed to initialize Mintegral SDK",
                    )
                )
            }
        }
    }
}
