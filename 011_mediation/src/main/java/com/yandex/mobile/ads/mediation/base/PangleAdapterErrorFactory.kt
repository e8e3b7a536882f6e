/*
 * Builds AdRequestError values for the Pangle adapter, either with fixed codes and default
 * messages or by translating a Pangle SDK error code into the adapter's own code.
 * convertPangleError keeps the Pangle code and message in the description, so the source error
 * stays readable.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

internal class PangleAdapterErrorFactory {

    fun createInvalidParametersError(
        errorMessage: String = MESSAGE_INVALID_AD_REQUEST_PARAMETERS
    ) = AdRequestError(2, errorMessage)

    fun createFailedToLoadError(
        errorMessage: String = MESSAGE_FAILED_TO_LOAD_AD
    ) = AdRequestError(2, errorMessage)

    fun createInternalError(errorDescription: String?): AdRequestError {
        return AdRequestError(1, errorDescription)
    }

    /**
     * Exact codes are matched before the ranges, and any unmatched code maps to 0. For example,
     * 40010 falls in the bad-request range and yields code 2 with the description "Pangle error
     * code: 40010. <message>".
     */
    fun convertPangleError(pangleErrorCode: Int, pangleErrorMessage: String): AdRequestError {
        val errorCode = when (pangleErrorCode) {
            PANGLE_NO_FILL_ERROR_CODE -> 4
            PANGLE_SERVER_ERROR_CODE,
            PANGLE_NETWORK_ERROR_CODE -> 3
            PANGLE_ILLEGAL_STATE_ERROR_CODE -> 1
            in PANGLE_BAD_REQUEST_ERROR_CODE_RANGE -> 2
            in PANGLE_UPDATE_SDK_CODE_RANGE -> 1
            else -> 0
        }
        val errorDescription = "Pangle error code: $pangleErrorCode. $pangleErrorMessage"
        return AdRequestError(errorCode, errorDescription)
    }

    fun createActivityRequiredError(): AdRequestError {
        // Reuses the failed-to-load code but replaces the default message with the
        // activity-context message.
        return createFailedToLoadError(ACTIVITY_REQUIRED)
    }

    companion object {

        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"
        const val ACTIVITY_REQUIRED = "Pangle SDK requires an Activity context for fullscreen Ads"

        private val PANGLE_BAD_REQUEST_ERROR_CODE_RANGE = 40001..40029
        private val PANGLE_UPDATE_SDK_CODE_RANGE = 101..109

        private const val PANGLE_NO_FILL_ERROR_CODE = 20001
        private const val PANGLE_SERVER_ERROR_CODE = 50001
        private const val PANGLE_ILLEGAL_STATE_ERROR_CODE = -1
        private const val PANGLE_NETWORK_ERROR_CODE = -2

    }

}
