/*
 * Resumes a suspended initialization with a Failure of code 0 and the error's message, or a fixed
 * text when the message is null.
 */
package com.yandex.mobile.ads.mediation.inmobi

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class InitFailureCallback(
    private val continuation: CancellableContinuation<MediatedAdapterInitializationResult>,
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        val message = error.message ?: "InMobiAdapter Failed to initialize InMobiSdk"
        val result = MediatedAdapterInitializationResult.Failure(0, message)
        // Skipped once the continuation is already resumed or cancelled, since resuming it a
        // second time throws.
        if (continuation.isActive) continuation.resume(result)
    }
}
