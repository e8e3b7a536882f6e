package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

internal class AdMobAdapterErrorConverter {

    /**
     * AdMob codes 0 to 3 (internal error, invalid request, network error, no fill) become codes 1
     * to 4; any other code is an internal error.
     */
    fun convertAdMobErrorCode(errorCode: Int): AdRequestError =
        ERRORS[errorCode] ?: AdRequestError(1, "Internal error")

    fun convertToRequestError(errorMessage: String?): AdRequestError = AdRequestError(2, errorMessage)

    fun convertToInternalError(errorMessage: String?): AdRequestError = AdRequestError(1, errorMessage)

    companion object {
        private val ERRORS = mapOf(
            0 to AdRequestError(1, "Internal error"),
            1 to AdRequestError(2, "Invalid request"),
            2 to AdRequestError(3, "Network error"),
            3 to AdRequestError(4, "No fill"),
        )
    }
}
