/*
 * Starts the Pangle SDK and passes its init result to every waiting caller. Pending callbacks are
 * kept in a CopyOnWriteArrayList. The shared SDK callback notifies them and then clears the list,
 * so later results do not reach them again.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import java.util.concurrent.CopyOnWriteArrayList

internal class PangleInitializer(
    private val pangleInitialisationConfigProvider: PangleInitialisationConfigProvider,
) {

    private val callbacks = CopyOnWriteArrayList<PangleInitCallback>()

    private val sdkInitCallback = object : PAGSdk.PAGInitCallback {
        override fun success() {
            callbacks.forEach(PangleInitCallback::onSuccess)
            callbacks.clear()
        }

        override fun fail(code: Int, message: String) {
            callbacks.forEach { it.onError(code, message) }
            callbacks.clear()
        }
    }

    fun initialize(
        appId: String,
        userConsent: Boolean?,
        context: Context,
        initCallback: PangleInitCallback,
    ) {
        // If the SDK is already initialised, the callback runs immediately and is not stored.
        // Otherwise the callback is queued and init is called again, even when an earlier init is
        // still pending.
        if (PAGSdk.isInitSuccess()) {
            initCallback.onSuccess()
        } else {
            callbacks.add(initCallback)
            PAGSdk.init(
                /* context = */ context,
                /* config = */ pangleInitialisationConfigProvider.getPangleInitialisationConfig(
                    appId = appId, userConsent = userConsent
                ),
                /* callback = */ sdkInitCallback,
            )
        }
    }

    /**
     * Lets a caller drop its callback before the result arrives, so that callback is not notified.
     */
    fun removeListener(initCallback: PangleInitCallback) {
        callbacks.remove(initCallback)
    }

    internal interface PangleInitCallback {
        fun onSuccess()
        fun onError(code: Int, message: String)
    }
}
