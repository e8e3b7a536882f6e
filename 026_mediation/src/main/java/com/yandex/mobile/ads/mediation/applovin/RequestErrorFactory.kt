/*
 * Builds request errors: code 1 with the given reason, or "Unknown reason" when it is null, and
 * code 2 for a failed load.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.monetization.ads.mediation.base.MediatedAdRequestError

class RequestErrorFactory {

    fun createError(reason: String?): MediatedAdRequestError = Companion.createError(reason)

    fun createAdFailedToLoadError() = MediatedAdRequestError(2, "Failed to load ad")

    companion object {
        fun createError(reason: String?) = MediatedAdRequestError(1, reason ?: "Unknown reason")
    }
}
