/*
 * Starts Mintegral SDK initialization inside a coroutine; a mutex serializes the calls and each
 * one runs on the main thread. A call reports success at once when initialized is already true.
 * Otherwise it sets consent and calls the SDK's init with a SdkInitStatusListener, which receives
 * this initializer and the callback.
 */
package com.yandex.mobile.ads.mediation.mintegral

import android.content.Context
import com.mbridge.msdk.out.MBridgeSDKFactory
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class MintegralSdkInitializer(private val scope: CoroutineScope) {

    private val mutex       = Mutex()
    /**
     * Checked while the lock is held; this class only reads it, and SdkInitStatusListener receives
     * this instance.
     */
    @JvmField val initialized = AtomicBoolean(false)

    fun initialize(
        context: Context,
        appId: String,
        appKey: String,
        userConsent: Boolean?,
        callback: InitializationCallback,
    ) {
        // Returns immediately; the callback fires later from the launched coroutine.
        scope.launch {
            // The lock stops concurrent calls from running the check and the init at the same
            // time.
            mutex.withLock {
                withContext(Dispatchers.Main) {
                    if (initialized.get()) {
                        callback.onSuccess()
                        return@withContext
                    }
                    val sdk  = MBridgeSDKFactory.getMBridgeSDK()
                    val meta = sdk.getMBConfigurationMap(appId, appKey)
                    // Consent maps to 1 only for true; false and null both send 0.
                    sdk.setConsentStatus(context, if (userConsent == true) 1 else 0)
                    sdk.init(meta, context, SdkInitStatusListener(this@MintegralSdkInitializer, callback))
                }
            }
        }
    }
}
