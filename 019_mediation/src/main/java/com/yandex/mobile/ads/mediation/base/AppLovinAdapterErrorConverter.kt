/*
 * Translates an AppLovin integer error code into the AdRequestError reported to the mediation
 * layer. The lookup table in the companion object is built once and read on each call, so the same
 * code always returns the same AdRequestError instance. Codes missing from the table fall back to
 * a shared unknown-error value.
 */
package com.yandex.mobile.ads.mediation.base

import com.yandex.mobile.ads.common.AdRequestError

internal class AppLovinAdapterErrorConverter {

    /**
     * This is a plain map lookup with no range check. For example, 204 yields the error with code
     * 4 and the no-fill message, while any unlisted code, such as 0 or -999, yields UNKNOWN_ERROR
     * with code 0.
     */
    fun convertAppLovinError(appLovinErrorCode: Int): AdRequestError {
        return APP_LOVIN_ERROR_CODES[appLovinErrorCode] ?: UNKNOWN_ERROR
    }

    companion object {

        private const val MESSAGE_SDK_DISABLED =
            "SDK is currently disabled"

        private const val MESSAGE_NO_FILL =
            "No ads are currently eligible for your device and location"

        private const val MESSAGE_NETWORK_ERROR =
            "Network issue occurred"

        private const val MESSAGE_UNABLE_TO_PRECACHE_RESOURCES =
            "Attempt to cache a resource to the filesystem failed; the device may be out of space"

        private const val MESSAGE_UNABLE_TO_RENDER_AD =
            "There has been a failure to render an ad on screen"

        private const val MESSAGE_INVALID_ZONE =
            "The zone provided is invalid; the zone needs to be added to your AppLovin account"

        private const val MESSAGE_INVALID_RESPONSE =
            "AppLovin servers returned an invalid response"

        private const val MESSAGE_NOT_PRELOADED_INCENTIVIZIED_AD =
            "The developer called for a rewarded video before one was available"

        private const val MESSAGE_FETCH_AD_TIMEOUT =
            "Network conditions prevented the SDK from receiving an ad"

        private const val MESSAGE_UNKNOWN_ERROR =
            "Ad request failed with unknown error"

        private const val MESSAGE_UNEXPECTED_STATE =
            "Indicates that the system is in unexpected state"

        /**
         * Reused for the three cache-failure codes -201, -202 and -200, which therefore all return
         * one identical instance. It carries code 0, like UNKNOWN_ERROR, and differs from it only
         * in its message.
         */
        private val UNABLE_TO_PRECACHE_RESOURCES_ERROR = AdRequestError(0, MESSAGE_UNABLE_TO_PRECACHE_RESOURCES)

        private val UNKNOWN_ERROR = AdRequestError(0, MESSAGE_UNKNOWN_ERROR)

        //<editor-fold desc="AppLovin error codes">
        private val APP_LOVIN_ERROR_CODES = mapOf(
            204 to AdRequestError(4, MESSAGE_NO_FILL),
            -300 to AdRequestError(2, MESSAGE_NOT_PRELOADED_INCENTIVIZIED_AD),
            -800 to AdRequestError(3, MESSAGE_INVALID_RESPONSE),
            -7 to AdRequestError(2, MESSAGE_INVALID_ZONE),
            -22 to AdRequestError(1, MESSAGE_SDK_DISABLED),
            -1001 to AdRequestError(3, MESSAGE_FETCH_AD_TIMEOUT),
            -6 to AdRequestError(1, MESSAGE_UNABLE_TO_RENDER_AD),
            -201 to UNABLE_TO_PRECACHE_RESOURCES_ERROR,
            -202 to UNABLE_TO_PRECACHE_RESOURCES_ERROR,
            -200 to UNABLE_TO_PRECACHE_RESOURCES_ERROR,
            -1009 to AdRequestError(3, MESSAGE_NETWORK_ERROR),
            -1 to AdRequestError(1, MESSAGE_UNEXPECTED_STATE),
        )
        //</editor-fold>
    }
}
