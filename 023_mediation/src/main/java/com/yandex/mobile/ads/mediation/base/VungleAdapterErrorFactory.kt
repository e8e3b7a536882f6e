package com.yandex.mobile.ads.mediation.base

import com.vungle.warren.error.VungleException
import com.yandex.mobile.ads.common.AdRequestError

/**
 * Helper class for creating [AdRequestError] of different types.
 */
internal class VungleAdapterErrorFactory {

    /**
     * Creates adapter error for [MediatedAdLoadListener.onAdFailedToLoad].
     * Typically use when native SDK responds to ad request with error due to incorrect request
     * parameters.
     *
     * @param errorMessage reason for that error
     */
    fun createInvalidParametersError(
        errorMessage: String = MESSAGE_INVALID_AD_REQUEST_PARAMETERS,
    ): AdRequestError =
        AdRequestError(2, errorMessage)

    /**
     * Creates adapter error for [MediatedAdLoadListener.onAdFailedToLoad].
     * Typically use when native SDK responds to ad request with error and more details are
     * unspecified.
     *
     * @param errorMessage reason for that error
     */
    fun createFailedToLoadError(errorMessage: String = MESSAGE_FAILED_TO_LOAD_AD): AdRequestError =
        AdRequestError(2, errorMessage)

    /**
     * Creates adapter error for [MediatedAdLoadListener.onAdFailedToLoad].
     * Typically use when adapter throws an exception.
     *
     * @param errorDescription reason for that error
     */
    fun createInternalError(errorDescription: String?): AdRequestError =
        AdRequestError(1, errorDescription)

    /**
     * Creates an [AdRequestError] with a relevant error code and description from [VungleException].
     *
     * @param vungleException [VungleException] whose exception code is mapped to an ad request error code
     */
    fun convertVungleError(vungleException: VungleException): AdRequestError {
        // Vungle exception codes mapped to ad request error codes
        val code = when (vungleException.exceptionCode) {
            // Codes 3 and 6 share one result, and any code not listed here yields 0.
            1 -> 4
            3, 6 -> 2
            20 -> 3
            else -> 0
        }

        // The description is the exception's localized message and may be null.
        return AdRequestError(code, vungleException.localizedMessage)
    }

    /**
     * Converts [VungleException] to [AdRequestError] if it occurs,
     * otherwise returns an internal error with the exception message.
     */
    fun convertUnknownError(exception: Exception): AdRequestError {
        return when (exception) {
            // Non-Vungle exceptions become internal errors with code 1. Vungle exceptions go
            // through the code mapping above.
            !is VungleException -> createInternalError(exception.message)
            else -> convertVungleError(exception)
        }
    }

    companion object {
        /**
         * These are default messages. Invalid-parameter and failed-to-load errors both use code 2
         * and differ only by these texts.
         */
        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"
    }
}
