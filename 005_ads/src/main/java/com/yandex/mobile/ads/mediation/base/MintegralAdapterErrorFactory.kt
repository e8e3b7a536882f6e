/*
 * Builds AdRequestError values for the adapter's failure cases. Every factory method passes the
 * same numeric code, so errors differ only by message, and each default message comes from the
 * companion constants.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

internal class MintegralAdapterErrorFactory {

    companion object {
        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"
        const val MESSAGE_FAILED_TO_INIT_SDK = "Failed to initialize Mintegral SDK"
        const val MESSAGE_EMPTY_AD_RESPONSE = "Empty ad response"
        const val ACTIVITY_REQUIRED = "Mintegral SDK requires an Activity context to initialize"
    }

    fun createInvalidParametersError(
        errorMessage: String = MESSAGE_INVALID_AD_REQUEST_PARAMETERS,
    ): AdRequestError = AdRequestError(2, errorMessage)

    fun createFailedToLoadError(
        errorMessage: String = MESSAGE_FAILED_TO_LOAD_AD,
    ): AdRequestError = AdRequestError(2, errorMessage)

    fun createFailedToInitError(
        errorMessage: String = MESSAGE_FAILED_TO_INIT_SDK,
    ): AdRequestError = AdRequestError(2, errorMessage)

    /**
     * Goes through the load-failure factory, so the Activity requirement reports the same code as
     * any load error, with ACTIVITY_REQUIRED as its message.
     */
    fun createActivityRequiredError(): AdRequestError = createFailedToLoadError(ACTIVITY_REQUIRED)
}
