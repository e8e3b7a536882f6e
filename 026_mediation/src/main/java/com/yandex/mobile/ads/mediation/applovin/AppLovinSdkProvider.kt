/*
 * Sets up the AppLovin SDK for the adapter and reports readiness through a callback. loadSdk
 * builds settings, picks the SDK instance and tags it with the adapter version and mediation
 * provider. It then hands a new component provider to onSdkInitialized, either at once or after
 * initialization finishes.
 */
package com.yandex.mobile.ads.mediation.applovin

import android.content.Context
import com.applovin.sdk.AppLovinSdk

class AppLovinSdkProvider(private val type: SdkWrapper.Mode) : SdkWrapper {

    companion object {
        private const val ADAPTER_VERSION = "13.1.0.1"
    }

    private val helper = SdkHelper()

    override fun loadSdk(
        context: Context,
        sdkKey: String?,
        isTestMode: Boolean?,
        googleAid: String?,
        onSdkInitialized: (AppLovinComponentProvider) -> Unit
    ) {
        // Test device IDs are set only when isTestMode is exactly true, and null counts as false.
        // A null googleAid falls back to the fixed ID below.
        val settings = helper.getSdkSettings(context).apply {
            if (isTestMode == true) {
                setTestDeviceAdvertisingIds(
                    listOf(googleAid ?: "00000000-0000-0000-0000-000000000000")
                )
            }
        }
        // A null or empty key uses the key-less getInstance overload. A null result throws at the
        // !! assertion.
        val sdk = when {
            sdkKey.isNullOrEmpty() -> AppLovinSdk.getInstance(settings, context)
            else -> AppLovinSdk.getInstance(sdkKey, settings, context)
        }!!
        val componentProvider = AppLovinComponentProviderImpl(sdk)
        sdk.apply {
            setPluginVersion(ADAPTER_VERSION)
            mediationProvider = type.mediationProvider()
            // If the SDK is already initialized, the callback runs synchronously inside loadSdk.
            if (isInitialized) {
                onSdkInitialized(componentProvider)
            } else {
                initializeSdk {
                    onSdkInitialized(componentProvider)
                }
            }
        }
    }

}
