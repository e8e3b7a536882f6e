/*
 * Runs adapter initialization as a suspending call. It reads identifiers from the server
 * parameters and starts the SDK through PangleSdkInitializer, with a ContinuationInitCallback that
 * wraps the continuation. It resumes with a Failure itself when the ids are missing (code 2) or
 * when setup throws (code 1).
 */
package com.yandex.mobile.ads.mediation.pangle

import android.content.Context
import com.monetization.ads.mediation.base.initialize.MediatedAdapterInitializationResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class PangleInitializationHandler(private val sdkInitializer: PangleSdkInitializer) {

    suspend fun initialize(
        context: Context,
        data: Map<String, String>,
    ): MediatedAdapterInitializationResult = suspendCancellableCoroutine { cont ->

        try {
            // The consent map is empty here, so getUserConsent returns null for this SDK start.
            val requestData = PangleRequestData(emptyMap(), data)
            val identifiers: PangleIdentifiers? = requestData.getIdentifiers()
            if (identifiers == null) {
                // Checking isActive skips a continuation that is already cancelled or completed;
                // resuming it a second time would throw.
                if (cont.isActive) {
                    cont.resume(
                        MediatedAdapterInitializationResult.Failure(
                            2,
                            "Pangle identifiers are null",
                        )
                    )
                }
                // Leaves the block without starting the SDK, since the result has already been
                // delivered.
                return@suspendCancellableCoroutine
            }
            sdkInitializer.launchInit(context, ContinuationInitCallback(cont), requestData.getUserConsent(), identifiers.appId)
        } catch (error: Throwable) {
            if (cont.isActive) {
                val errorMessage = error.message ?: "Initialization failed by unknown reason"
                cont.resume(
                    MediatedAdapterInitializationResult.Failure(
                        1,
                        errorMessage,
                    )
                )
            }
        }
    }
}
