/*
 * Holds the coroutine scope, the mutex and the connected flag that TapJoyConnectCoroutine relies
 * on. Its connect function applies privacy settings from the server params, then either reports an
 * existing connection or starts one. In both cases the listener is wrapped in a
 * TapjoyChainedConnectCallback together with the manager.
 */
package com.yandex.mobile.ads.mediation.tapjoy

import android.content.Context
import com.tapjoy.TJStatus
import com.tapjoy.Tapjoy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.util.Hashtable
import java.util.concurrent.atomic.AtomicBoolean

class TapJoySdkManager(
    private val config: TapjoyConnectionStatus,
    private val privacyStore: TapjoyLogger,
    val scope: CoroutineScope
) {
    companion object {
        fun connect(
            sdkManager: TapJoySdkManager,
            params: TapJoyRequestParams,
            context: Context,
            connectListener: TapjoyConnectCallback
        ) {
            val appContext = context.applicationContext
            // as? yields null for absent or non-Boolean values, such as the string "true", and
            // null skips the matching block below.
            val userConsent: Boolean? = params.serverParams["user_consent"] as? Boolean
            val ageRestrictedUser: Boolean? =
                params.serverParams["age_restricted_user"] as? Boolean

            val privacyPolicy = Tapjoy.getPrivacyPolicy()

            userConsent?.also {
                // Any consent value also marks the user as subject to GDPR; false sets consent to
                // FALSE while GDPR stays TRUE.
                val consent = if (it) TJStatus.TRUE else TJStatus.FALSE
                with(privacyPolicy) {
                    setSubjectToGDPR(TJStatus.TRUE)
                    setUserConsent(consent)
                }
            }

            ageRestrictedUser?.let {
                val consentAge = if (it) TJStatus.TRUE else TJStatus.FALSE
                privacyPolicy.setBelowConsentAge(consentAge)
                // A true age restriction also opts out of the advertising ID; false passes false.
                Tapjoy.optOutAdvertisingID(appContext, it)
            }

            // Null when identifiers cannot be parsed; the value is passed on to connect as is.
            val sdkKey: String? = params.toIdentifiers()?.sdkKey
            val signalParams = Hashtable<String, Any>()

            val chainedCallback = TapjoyChainedConnectCallback(sdkManager, connectListener)

            when {
                // Tapjoy is already connected, no need to call 'connect' again
                TapjoyConnectionStatus.isConnected() ->
                    chainedCallback.onConnected()

                // Connects to Tapjoy and listens for the response.
                else -> TapjoyConnectionStatus.connect(appContext, sdkKey, signalParams, TapjoyConnectListener(chainedCallback))
            }
        }
    }

    val mutex = Mutex()
    /**
     * Seeded from the status check when the manager is built; TapJoyConnectCoroutine later sets it
     * to true.
     */
    @JvmField val connected = AtomicBoolean(TapjoyConnectionStatus.isConnected())
}
