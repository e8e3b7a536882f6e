/*
 * Translates AppLovin integer error codes into MediatedAdRequestError values through a fixed table
 * built once in the static initializer, with a generic error for any code the table does not list.
 */
package com.yandex.mobile.ads.mediation.applovin;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AppLovinErrorMapper {
    @NotNull
    private static final Map<Integer, MediatedAdRequestError> errorsByCode;
    @NotNull
    private static final MediatedAdRequestError unknownError;

    /**
     * Looks the code up and substitutes unknownError on a miss, so the result is never null; for
     * example getError(-202) returns the shared caching error and getError(5) returns
     * unknownError.
     */
    @NotNull
    public MediatedAdRequestError getError(int errorCode) {
        MediatedAdRequestError error = errorsByCode.get(errorCode);
        if (error == null) {
            error = unknownError;
        }

        return error;
    }

    static {
        // One instance is reused for codes -200, -201 and -202, so those three lookups return the
        // same object.
        MediatedAdRequestError cachingFailedError = new MediatedAdRequestError(0, "Attempt to cache a resource to the filesystem failed; the device may be out of space");
        unknownError = new MediatedAdRequestError(0, "Ad request failed with unknown error");
        // Every key is distinct, so no entry overrides another; unknownError is assigned before
        // this line and stays outside the table.
        errorsByCode = MapsKt.mapOf(
                TuplesKt.to(204, new MediatedAdRequestError(4, "No ads are currently eligible for your device and location")),
                TuplesKt.to(-7, new MediatedAdRequestError(2, "The zone provided is invalid; the zone needs to be added to your AppLovin account")),
                TuplesKt.to(-300, new MediatedAdRequestError(2, "The developer called for a rewarded video before one was available")),
                TuplesKt.to(-800, new MediatedAdRequestError(3, "AppLovin servers returned an invalid response")),
                TuplesKt.to(-1001, new MediatedAdRequestError(3, "Network conditions prevented the SDK from receiving an ad")),
                TuplesKt.to(-1009, new MediatedAdRequestError(3, "Network issue occurred")),
                TuplesKt.to(-22, new MediatedAdRequestError(1, "SDK is currently disabled")),
                TuplesKt.to(-6, new MediatedAdRequestError(1, "There has been a failure to render an ad on screen")),
                TuplesKt.to(-1, new MediatedAdRequestError(1, "Indicates that the system is in unexpected state")),
                TuplesKt.to(-201, cachingFailedError),
                TuplesKt.to(-202, cachingFailedError),
                TuplesKt.to(-200, cachingFailedError));
    }
}
