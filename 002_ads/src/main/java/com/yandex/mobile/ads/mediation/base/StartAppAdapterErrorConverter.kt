/*
 * Builds AdRequestError values for the adapter. convertToRequestError always uses code 2 and
 * convertToInternalError always uses code 1. convertToStartAppError looks its code up in
 * ERROR_CODES by exact message text, and it appends the ad's own error message after ". " when
 * there is one.
 */
package com.yandex.mobile.ads.mediation.base

import com.startapp.sdk.adsbase.Ad
import com.yandex.mobile.ads.common.AdRequestError

internal class StartAppAdapterErrorConverter {

    fun convertToStartAppError(ad: Ad?, errorMessage: String): AdRequestError =
        AdRequestError(
            getErrorCode(errorMessage),
            getConcatenatedErrorMessage(ad, errorMessage)
        )

    fun convertToRequestError(errorMessage: String): AdRequestError =
        AdRequestError(
            2,
            errorMessage,
        )

    fun convertToInternalError(errorMessage: String?): AdRequestError =
        AdRequestError(
            1,
            errorMessage,
        )

    private fun getConcatenatedErrorMessage(ad: Ad?, errorMessage: String): String {
        // For example, "Failed to load ad" with an ad error of "No fill" gives "Failed to load ad.
        // No fill"; a null ad or a null ad message adds nothing.
        val addMessage = ad?.errorMessage?.let { CONCATENATE_SEQUENCE + ad.errorMessage } ?: EMPTY
        return errorMessage + addMessage
    }

    private fun getErrorCode(errorMessage: String): Int =
        ERROR_CODES[errorMessage] ?: 1

    internal companion object {
        const val MESSAGE_FAILED_TO_LOAD_AD = "Failed to load ad"
        const val MESSAGE_FAILED_TO_SHOW_AD = "Failed to show ad"
        const val MESSAGE_INVALID_AD_REQUEST_PARAMETERS = "Invalid ad request parameters"
        private const val EMPTY = ""
        private const val CONCATENATE_SEQUENCE = ". "
        private val ERROR_CODES = mapOf(
            MESSAGE_FAILED_TO_LOAD_AD to 2,
            MESSAGE_INVALID_AD_REQUEST_PARAMETERS to 2,
            MESSAGE_FAILED_TO_SHOW_AD to 1
        )
    }

}
