/*
 * Converts Google ad error codes and free-text messages into MediatedAdRequestError values for the
 * adapters' failure callbacks.
 */
package com.yandex.mobile.ads.mediation.google;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GoogleErrorMapper {
    /**
     * Google codes 0 to 3 map to mediation codes 1 to 4; for example, Google code 3 yields code 4
     * "No fill". Shared instances are returned.
     */
    public static final Map<Integer, MediatedAdRequestError> errorsByCode = MapsKt.mapOf(
            TuplesKt.to(0, new MediatedAdRequestError(1, "Internal error")),
            TuplesKt.to(1, new MediatedAdRequestError(2, "Invalid request")),
            TuplesKt.to(2, new MediatedAdRequestError(3, "Network error")),
            TuplesKt.to(3, new MediatedAdRequestError(4, "No fill"))
    );

    /**
     * Codes outside the table, such as 8, fall back to a new code 1 "Internal error".
     */
    public static MediatedAdRequestError fromErrorCode(Integer errorCode) {
        MediatedAdRequestError error = errorsByCode.get(errorCode);
        if (error != null) {
            return error;
        }
        return createError("Internal error");
    }

    /**
     * Always uses code 1; a null message becomes "Unknown reason".
     */
    public static MediatedAdRequestError createError(String errorMessage) {
        String description = errorMessage;
        if (description == null) {
            description = "Unknown reason";
        }
        return new MediatedAdRequestError(1, description);
    }
}
