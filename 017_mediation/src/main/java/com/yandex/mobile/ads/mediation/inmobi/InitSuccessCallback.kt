/*
 * Resumes a suspended initialization with Success when invoked.
 */
package com.yandex.mobile.ads.mediation.inmobi

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class InitSuccessCallback(
    private val continuation: CancellableContinuation<MediatedAdapterInitializationResult>,
) : () -> Unit {

    override fun invoke() {
        val result = MediatedAdapterInitializationResult.Success
        // The resume is skipped once the continuation is already resumed or cancelled, because a
        // second resume throws.
        if (continuation.isActive) continuation.resume(result)
    }
}
