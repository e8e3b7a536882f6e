package com.yandex.mobile.ads.mediation.bigoads

import com.monetization.ads.mediation.base.MediatedAdRequestError
import sg.bigo.ads.api.AdSize

/**
 * Builds the errors the adapters report: code 2 for bad request parameters and failed loads, the
 * given code otherwise, and SDK errors with their code and message in the description.
 */
class BigoErrorFactory {

    fun createError(code: Int, message: String?): MediatedAdRequestError =
        MediatedAdRequestError(code, message ?: UNKNOWN_REASON)

    fun createFailedToLoadError(errorMessage: String): MediatedAdRequestError =
        MediatedAdRequestError(2, errorMessage)

    fun createRequestError(identifiers: BigoAdsIdentifiers?, size: AdSize?): MediatedAdRequestError =
        createInvalidParametersError("identifiers - $identifiers, size - $size")

    fun createAdsIdentifiersInconsistentError(identifiers: BigoAdsIdentifiers?): MediatedAdRequestError =
        createInvalidParametersError("inconsistent identifiers - $identifiers")

    fun createMissingIdentifiersError(identifiers: BigoAdsIdentifiers?): MediatedAdRequestError =
        createInvalidParametersError("missing identifiers - $identifiers")

    fun getBigoMediatedErrorInfo(code: Int, message: String?): MediatedAdRequestError =
        MediatedAdRequestError(0, "Bigo error code: $code. ${message ?: UNKNOWN_REASON}")

    private fun createInvalidParametersError(details: String) =
        MediatedAdRequestError(2, "Invalid ad request parameters: $details")

    private companion object {
        const val UNKNOWN_REASON = "Unknown reason"
    }
}
