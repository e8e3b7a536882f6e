/*
 * Initializes the Vungle SDK once and relays its outcome to every waiting caller on the main
 * thread. init first applies privacy settings, then either reports success at once or starts SDK
 * init and queues the caller; sdkInitCallback later notifies and empties the queue, and
 * removeListener drops a caller that no longer wants the result.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import java.util.concurrent.CopyOnWriteArrayList

internal class VungleInitializer(
    private val vungleUserDataConfigurator: VungleUserDataConfigurator,
) {

    private val callbacks =
        CopyOnWriteArrayList<VungleInitCallback>()

    private val handler = Handler(Looper.getMainLooper())

    fun init(
        vungleMediationDataParser: VungleMediationDataParser,
        context: Context,
        initCallback: VungleInitCallback
    ) {
        vungleUserDataConfigurator.configureUserPrivacyPolicy(vungleMediationDataParser)

        val identifiers = vungleMediationDataParser.parseVungleIdentifiers()
        // Throws IllegalArgumentException when the identifiers or their app id are missing, so SDK
        // init never starts without an app id.
        val appId = requireNotNull(identifiers?.appId) { "appId is null" }

        if (Vungle.isInitialized().not()) {
            Vungle.init(appId, context.applicationContext, sdkInitCallback)
            callbacks.add(initCallback)
        } else {
            initCallback.onSuccess()
        }
    }

    fun removeListener(initCallback: VungleInitCallback) {
        callbacks.remove(initCallback)
    }

    private val sdkInitCallback = object : InitCallback {
        override fun onSuccess() {
            handler.post {
                callbacks.forEach { callback ->
                    callback.onSuccess()
                }
                // Clearing after delivery means each queued callback hears exactly one outcome;
                // the copy-on-write list lets forEach iterate a snapshot while other threads add
                // or remove callbacks.
                callbacks.clear()
            }
        }

        override fun onError(exception: VungleException) {
            handler.post {
                callbacks.forEach { callback ->
                    callback.onError(exception)
                }
                callbacks.clear()
            }
        }

        override fun onAutoCacheAdAvailable(placementId: String?) = Unit
    }

    interface VungleInitCallback {

        fun onSuccess()

        fun onError(exception: Exception)
    }
}
