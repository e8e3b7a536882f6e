/*
 * Starts the network SDK and passes its result to listeners. Callers that arrive before success
 * wait in a locked queue, and the shared callback notifies them and clears the queue. After
 * success, callers are answered at once. A failure clears the initialized flag, so a later init
 * call tries again.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context

import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

internal object MintegralSdkInitializer {

    private val initCallback = object : SDKInitStatusListener {
        override fun onInitSuccess() {
            val callbacks: List<MintegralInitializerListener>

            // Listeners are copied and cleared under the lock but called outside it, so a callback
            // runs without holding lock and may call init or removeListener again.
            synchronized(lock) {
                initialized = true
                callbacks = listeners.toList()
                listeners.clear()
            }

            callbacks.forEach { it.onInitializeSuccess() }
        }

        override fun onInitFail(errorMsg: String?) {
            val callbacks: List<MintegralInitializerListener>

            synchronized(lock) {
                initialized = false
                callbacks = listeners.toList()
                listeners.clear()
            }

            callbacks.forEach { it.onInitializeFailure(errorMsg) }
        }
    }

    @Volatile
    private var initialized = false
    private val lock = Any()
    private val listeners = mutableListOf<MintegralInitializerListener>()

    fun init(
        appContext: Context,
        appId: String,
        appKey: String,
        consent: Boolean?,
        listener: MintegralInitializerListener,
    ) {
        // The check and the registration happen in one locked step, and a listener already in the
        // queue is not added twice. Each call made while uninitialized still starts the SDK's
        // init.
        val needsInit = synchronized(lock) {
            if (!initialized && !listeners.contains(listener)) {
                listeners += listener
            }
            !initialized
        }

        if (needsInit) {
            with(MBridgeSDKFactory.getMBridgeSDK()) {
                val configMap = getMBConfigurationMap(appId, appKey)
                // Consent is sent as 1 only when it is explicitly true; null and false both send
                // 0.
                setConsentStatus(appContext, if (consent == true) 1 else 0)
                init(configMap, appContext, initCallback)
            }
        } else {
            listener.onInitializeSuccess()
        }
    }

    fun reset() {
        synchronized(lock) {
            listeners.clear()
            initialized = false
        }
    }

    fun removeListener(listener: MintegralInitializerListener) {
        synchronized(lock) {
            listeners -= listener
        }
    }

    interface MintegralInitializerListener {
        fun onInitializeSuccess()
        fun onInitializeFailure(errorMsg: String?)
    }
}
