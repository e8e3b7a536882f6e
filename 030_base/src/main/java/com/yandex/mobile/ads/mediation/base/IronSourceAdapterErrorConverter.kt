/*
 * Translates an IronSource error into an AdRequestError, keeping its message and remapping its
 * numeric code through a fixed table.
 */
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.logger.IronSourceError
import com.yandex.mobile.ads.common.AdRequestError

class IronSourceAdapterErrorConverter {

    fun convertIronSourceError(ironSourceError: IronSourceError): AdRequestError {
        // Codes missing from the table fall back to 1: for example, 509 becomes 4 and 600 becomes
        // 1.
        val errorCode = ERRORS[ironSourceError.errorCode] ?: 1
        return AdRequestError(errorCode, ironSourceError.errorMessage)
    }

    companion object {
        private val ERRORS = mapOf(
            520 to 3,
            510 to 3,
            509 to 4,
        )
    }
}
