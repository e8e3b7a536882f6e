/*
 * Turns adapter failures into AdRequestError values: each method pairs a numeric code with a
 * message, and some methods format the placement id into a fixed template. Code 1 is used only for
 * initialization errors and code 4 only for a placement that is not ready; every other method uses
 * code 2.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

class UnityAdsErrorFactory {

    companion object {
        private const val INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        private const val DISABLED_ERROR = "Placement with placement id %s is disabled"
        private const val NOT_AVAILABLE_ERROR = "Placement with placement id %s is not available"
        private const val NOT_READY_ERROR = "Placement with placement id %s is not ready"
        private const val NOT_SUPPORTED_ERROR = "Unity ads is not supported on this device"
        private const val FAILED_TO_LOAD_AD = "Failed to load ad"
    }

    fun createInvalidAdRequestError(): AdRequestError {
        return AdRequestError(2, INVALID_AD_REQUEST_PARAMETERS)
    }

    /**
     * The message passes through unchanged, null included.
     */
    fun createInternalError(message: String?): AdRequestError {
        return AdRequestError(2, message)
    }

    fun createInitializationError(message: String?): AdRequestError {
        return AdRequestError(1, message)
    }

    fun createDisabledError(placementId: String): AdRequestError {
        // With placement id "video", the message reads "Placement with placement id video is
        // disabled".
        return AdRequestError(2, String.format(DISABLED_ERROR, placementId))
    }

    fun createNotAvailableError(placementId: String): AdRequestError {
        return AdRequestError(2, String.format(NOT_AVAILABLE_ERROR, placementId))
    }

    fun createNotSupportedError(): AdRequestError {
        return AdRequestError(2, NOT_SUPPORTED_ERROR)
    }

    fun createNotReadyError(placementId: String): AdRequestError {
        return AdRequestError(4, String.format(NOT_READY_ERROR, placementId))
    }

    /**
     * A null or empty SDK message falls back to "Failed to load ad", so this error always carries
     * text; for example, createUnityAdsError("") yields code 2 with that fallback.
     */
    fun createUnityAdsError(message: String?): AdRequestError {
        var message = message
        if (message.isNullOrEmpty()) {
            message = FAILED_TO_LOAD_AD
        }
        return AdRequestError(2, message)
    }
}
