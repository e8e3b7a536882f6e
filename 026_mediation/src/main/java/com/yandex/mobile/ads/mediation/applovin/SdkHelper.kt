/*
 * Creates a new AppLovinSdkSettings for the given context on each call.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdkSettings

internal class SdkHelper {

    fun getSdkSettings(context: Context) = AppLovinSdkSettings(context)
}
