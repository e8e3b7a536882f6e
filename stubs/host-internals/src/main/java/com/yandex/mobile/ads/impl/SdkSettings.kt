// Stand-in for the host ads SDK internals: only the members its fragments call.
package com.yandex.mobile.ads.impl

/** The SDK-wide settings: keeps the video pool size that the app asked for, if any. */
class SdkSettings private constructor() {
    var videoPoolSize: Int? = null

    companion object {
        @JvmField
        val classLoadMarker = 0

        private val instance = SdkSettings()

        fun getInstance(): SdkSettings = instance
    }
}

class AdsSdkHolder(val settings: SdkSettings)

class AdsSdkBuilder

object AdsSdkConstants {
    @JvmField
    val classLoadMarker = 0
}

object SdkLogger {
    const val TAG = "MobileAdsSdk"

    @JvmStatic
    fun log(message: String) {
        android.util.Log.i(TAG, message)
    }
}
