package com.yandex.mobile.ads.mediation.applovin

import android.content.Context

/**
 * Obtains the AppLovin SDK for a key and hands its components on once it is initialized.
 */
interface SdkWrapper {

    fun loadSdk(
        context: Context,
        sdkKey: String?,
        isTestMode: Boolean?,
        googleAid: String?,
        onSdkInitialized: (AppLovinComponentProvider) -> Unit
    )

    /**
     * The mediation provider that the SDK is told about.
     */
    enum class Mode {
        YANDEX,
        MAX;

        fun mediationProvider(): String = name.lowercase()
    }
}
