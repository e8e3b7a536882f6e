/*
 * Serializes InMobi SDK initialization for all adapters that share this wrapper. Each request is
 * launched in the given scope and takes the mutex, so a second request waits rather than calling
 * InMobiSdk.init while the first holds the lock.
 */
package com.yandex.mobile.ads.mediation.inmobi

import android.content.Context
import com.inmobi.sdk.InMobiSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class InMobiSdkWrapper(
    val config: ScopeHandle,
    val scope: CoroutineScope,
) : ComponentMarker {

    val mutex: Mutex = Mutex()
    /**
     * Seeded from the SDK's state when the wrapper is built.
     */
    @JvmField val initialized: AtomicBoolean = AtomicBoolean(InMobiSdk.isSDKInitialized())

    fun initializeSdk(context: Context, accountId: String, consent: Boolean?, onSuccess: () -> Unit, onError: (Error) -> Unit) =
        sendFromInternalDispatcher(accountId, consent, context, onError, onSuccess)

    // Initializes the SDK at most once at a time, then runs onSdkLoaded.
    fun sendFromInternalDispatcher(
        sdkId: String,
        gdprConsent: Boolean?,
        context: Context,
        errorHandler: (Error) -> Unit,
        onSdkLoaded: () -> Unit,
    ) {
        scope.launch {
            mutex.withLock {
                if (initialized.get() || InMobiSdk.isSDKInitialized()) {
                    // Records an initialization done outside this wrapper; onSdkLoaded then runs
                    // inside the lock, on the scope's dispatcher.
                    initialized.compareAndSet(false, true)
                    onSdkLoaded()
                } else {
                    val consent = JSONObject()
                    if (gdprConsent != null) {
                        try {
                            consent.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, gdprConsent)
                        } catch (e: Throwable) {
                        }
                    }
                    // SdkInitCallback receives the wrapper, the action and the error handler,
                    // so it can complete or fail the request.
                    InMobiSdk.init(
                        context,
                        sdkId,
                        consent,
                        SdkInitCallback(this@InMobiSdkWrapper, onSdkLoaded, errorHandler),
                    )
                }
            }
        }
    }
}
