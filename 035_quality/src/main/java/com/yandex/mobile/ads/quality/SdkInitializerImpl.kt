/*
 * Initializes the verification SDK at most once per instance and runs every call on the given
 * dispatcher. A mutex shared by all instances serializes attempts, and the callback-based
 * controller.initializeSDK is bridged into a suspending call. Only a Success marks the instance as
 * initialized, so a failure is retried on the next call.
 */
package com.yandex.mobile.ads.quality

import android.content.Context
import com.appharbr.sdk.configuration.AHSdkConfiguration
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SdkInitializerImpl(
    private val controller: AdQualityController,
    private val dispatcher: CoroutineDispatcher
) : SdkInitializer {

    private var initialized = false

    companion object {
        /**
         * Lives in the companion, so it serializes initialization across every SdkInitializerImpl,
         * while the initialized flag belongs to each instance.
         */
        private val initMutex = Mutex()
    }

    override suspend fun initialize(
        context: Context,
        configuration: AHSdkConfiguration
    ): InitializationResult = withContext(dispatcher) {
        if (initialized) return@withContext Success.INSTANCE

        initMutex.withLock {
            // Checked again under the lock, because another caller may have succeeded while this
            // one waited.
            if (initialized) return@withContext Success.INSTANCE

            val result = initializeSdk(context, configuration)
            if (result is Success) {
                initialized = true
            }

            return@withLock result
        }
    }

    private suspend fun initializeSdk(
        context: Context,
        configuration: AHSdkConfiguration
    ): InitializationResult = suspendCancellableCoroutine { continuation ->
        try {
            val listener = WeakContinuationHolder(
                WeakReference(continuation)
            )
            controller.initializeSDK(
                context,
                configuration,
                InitializationCallback(listener, FailureReasonMapper())
            )
        } catch (t: Throwable) {
            // Handles a synchronous throw from initializeSDK. The isActive check avoids resuming
            // twice if the callback has already done so.
            if (continuation.isActive) continuation.resume(Failure(t.message))
        }
    }
}
