/*
 * Serialises SDK connection on the manager's mutex. If the SDK is already connected it updates the
 * flag and reports success at once; otherwise it hands off to TapJoySdkManager.connect.
 */
package com.yandex.mobile.ads.mediation.tapjoy

import android.content.Context
import kotlinx.coroutines.sync.withLock

class TapJoyConnectCoroutine(private val manager: TapJoySdkManager, private val callback: TapjoyConnectCallback, private val params: TapJoyRequestParams, private val context: Context) {
    suspend fun run() {
        manager.mutex.withLock {
            if (manager.connected.get() || TapjoyConnectionStatus.isConnected()) {
                // Syncs the flag when only the status check said connected; does nothing if the
                // flag is already true.
                manager.connected.compareAndSet(false, true)
                callback.onConnected()
                return
            }

            // The lock is released when connect returns, so anything the callback does after that
            // runs outside it.
            TapJoySdkManager.connect(manager, params, context, callback)
        }
    }
}
