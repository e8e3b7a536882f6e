/*
 * Delivers an initialization result to a suspended coroutine, resuming only while it is active, so
 * a late or repeated call after cancellation or an earlier resume is dropped.
 */
package com.yandex.mobile.ads.mediation.vungle

import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SdkInitResumeCallback(
    private val continuation: CancellableContinuation<MediatedAdapterInitializationResult?>,
) : (MediatedAdapterInitializationResult?) -> Unit {

    override operator fun invoke(result: MediatedAdapterInitializationResult?) {
        if (continuation.isActive) {
            continuation.resume(result)
        }
    }
}
