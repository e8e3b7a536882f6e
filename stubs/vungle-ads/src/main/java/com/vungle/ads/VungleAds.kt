// Stand-in for the Vungle SDK 7.x (com.vungle.ads): only the members the adapters call; no network.
package com.vungle.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class VungleAds private constructor() {
    companion object {
        internal val main = Handler(Looper.getMainLooper())
        private var initialized = false

        fun isInitialized(): Boolean = initialized

        fun init(context: Context, appId: String, callback: InitializationListener) {
            main.post {
                if (appId.isBlank()) {
                    callback.onError(VungleError(6, "Invalid app id"))
                } else {
                    initialized = true
                    callback.onSuccess()
                }
            }
        }

        fun getBiddingToken(context: Context, callback: BidTokenCallback) {
            // This token, built from the version and package name, never fails; the real SDK
            // returns an opaque token or calls onBidTokenError.
            main.post { callback.onBidTokenCollected("vungle-${getSdkVersion()}-${context.packageName}") }
        }

        fun getSdkVersion(): String = "7.6.1"
    }
}

interface InitializationListener {
    fun onSuccess()
    fun onError(vungleError: VungleError)
}

interface BidTokenCallback {
    fun onBidTokenCollected(bidToken: String)
    fun onBidTokenError(errorMessage: String)
}

class VungleError(val code: Int, message: String?) : Exception(message)

class AdConfig

object VunglePrivacySettings {
    internal var gdpr: Boolean? = null
    internal var coppa: Boolean? = null

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {
        gdpr = optIn
    }

    @JvmStatic
    fun setCOPPAStatus(isUserCoppa: Boolean) {
        coppa = isUserCoppa
    }
}
