/*
 * Creates the AdRequestError values the adapter reports. Bad requests get code 2 with a fixed or
 * caller-given message. IronSource errors are handed to a converter that each factory instance
 * owns.
 */
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.logger.IronSourceError
import com.yandex.mobile.ads.common.AdRequestError

class IronSourceErrorFactory {

    fun createActivityRequiredError() =
        createInvalidRequestError(ACTIVITY_REQUIRED)

    fun createIdentifiersEmptyError() =
        createInvalidRequestError(IDENTIFIERS_EMPTY)

    /**
     * Any message, including null, is wrapped with code 2, and both fixed-message helpers route
     * through here, so they share that code.
     */
    fun createInvalidRequestError(message: String?) =
        AdRequestError(2, message)

    fun createIronSourceError(error: IronSourceError) =
        ironSourceAdapterErrorConverter.convertIronSourceError(error)

    private val ironSourceAdapterErrorConverter = IronSourceAdapterErrorConverter()

    companion object {
        private const val ACTIVITY_REQUIRED =
            "IronSource SDK requires an Activity context to initialize"
        private const val IDENTIFIERS_EMPTY =
            "IronSource SDK requires appKey/instanceId parameter to initialize"
    }
}
