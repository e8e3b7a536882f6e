package com.yandex.mobile.ads.quality

import android.content.Context
import com.appharbr.sdk.configuration.AHSdkConfiguration

/**
 * Initializes the scanner SDK with its configuration and reports Success or Failure.
 */
internal interface SdkInitializer {
    suspend fun initialize(context: Context, configuration: AHSdkConfiguration): InitializationResult
}
