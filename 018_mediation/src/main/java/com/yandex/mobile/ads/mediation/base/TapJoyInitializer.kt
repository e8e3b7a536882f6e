/*
 * Connects Tapjoy once for every caller waiting on it. A caller that finds the SDK already
 * connected is answered at once. Otherwise the privacy settings are applied, the caller is queued,
 * and only the first queued caller starts the connect with the application context. Either connect
 * result answers the whole queue and empties it, and removeListener drops a queued caller.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.tapjoy.TJConnectListener
import com.tapjoy.Tapjoy
import java.util.Hashtable

/** Connects Tapjoy once for the callbacks that wait for it; a connected SDK answers at once. */
class TapJoyInitializer(private val privacyPolicyConfigurator: TapJoyPrivacyPolicyConfigurator) {
    private val callbacks = mutableListOf<TapJoyInitCallback>()

    fun init(parser: TapJoyMediationDataParser, context: Context, callback: TapJoyInitCallback) {
        if (Tapjoy.isConnected()) {
            callback.onSuccess()
            return
        }
        privacyPolicyConfigurator.configurePrivacyPolicy(context, parser)
        callbacks.add(callback)
        if (callbacks.size > 1) return
        val sdkKey = parser.parseTapJoyIdentifiers()?.sdkKey
        Tapjoy.connect(context.applicationContext, sdkKey, Hashtable<String, Any>(), object : TJConnectListener() {
            override fun onConnectSuccess() {
                super.onConnectSuccess()
                takeCallbacks().forEach { it.onSuccess() }
            }

            override fun onConnectFailure(code: Int, message: String?) {
                takeCallbacks().forEach { it.onError() }
            }
        })
    }

    fun removeListener(callback: TapJoyInitCallback) {
        callbacks.remove(callback)
    }

    /**
     * Copies the list and clears it before the callbacks run, so a callback that calls init again
     * starts a new connect instead of joining the finished list.
     */
    private fun takeCallbacks() = callbacks.toList().also { callbacks.clear() }

    interface TapJoyInitCallback {
        fun onSuccess()
        fun onError()
    }
}
