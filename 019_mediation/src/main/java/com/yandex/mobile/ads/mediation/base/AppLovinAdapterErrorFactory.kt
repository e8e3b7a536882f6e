/*
 * Builds the adapter's own AdRequestError values for failures that do not come from an AppLovin
 * error code. Each call creates a new instance.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

internal class AppLovinAdapterErrorFactory {

    fun createInvalidAdRequestParametersError(): AdRequestError {
        return AdRequestError(2, MESSAGE_INVALID_AD_REQUEST_PARAMETERS)
    }

    fun createFailedToLoadError(): AdRequestError {
        return AdRequestError(2, MESSAGE_FAILED_TO_LOAD_AD)
    }

    /**
     * Wraps a description supplied by the caller under code 1; a null description is passed
     * through unchanged.
     */
    fun createInternalError(errorDescription: String?): AdRequestError {
        return AdRequestError(1, errorDescription)
    }

    companion object {

        private const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS =
            "Invalid ad request parameters"

        private const val MESSAGE_FAILED_TO_LOAD_AD =
            "Failed to load ad"
    }
}
