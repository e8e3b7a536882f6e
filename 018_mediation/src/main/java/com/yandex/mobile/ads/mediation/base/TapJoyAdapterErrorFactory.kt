package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

/** The load errors of the Tapjoy adapters; codes and texts as in the new-flavour Tapjoy adapter. */
class TapJoyAdapterErrorFactory {

    fun createActivityRequiredError() = AdRequestError(2, "TapJoy SDK requires an Activity context to initialize")

    fun createInvalidParametersError() = AdRequestError(2, "Invalid ad request parameters")

    fun createFailedToInitError(message: String = "Failed to initialize TapJoy SDK") = AdRequestError(2, message)

    fun createNotFilledError() = AdRequestError(4, "No ads are currently eligible for your device and location")

    fun createFailedToLoadError(message: String? = null) = AdRequestError(2, message ?: "Failed to load ad")
}
