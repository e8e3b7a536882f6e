/*
 * Starts the Bigo SDK with an ad config carrying the app id and debug flag, and reports completion
 * to the given init listener.
 */
package com.yandex.mobile.ads.mediation.bigoads

import android.content.Context
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

class BigoSdkInitializer {

    fun initialize(context: Context, appId: String, debug: Boolean, listener: BigoAdSdk.InitListener) {
        val adConfig = AdConfig.Builder()
            .setAppId(appId)
            .setDebug(debug)
            .build()

        BigoAdSdk.initialize(context, adConfig, listener)
    }
}
