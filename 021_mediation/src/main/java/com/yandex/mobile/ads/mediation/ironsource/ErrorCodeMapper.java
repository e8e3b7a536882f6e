/*
 * Maps network error codes to mediated error codes through a fixed lookup table, and defaults
 * unmapped codes to 1.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorCodeMapper {

    // IronSource error code -> mediated ad request error code
    @NotNull
    private static final Map<Integer, Integer> errorCodes = MapsKt.mapOf(
            TuplesKt.to(520, 3),
            TuplesKt.to(510, 3),
            TuplesKt.to(509, 4)
    );

    @NotNull
    public static MediatedAdRequestError createError(int errorCode, @Nullable String errorMessage) {
        // A missing key yields null, which selects the default code 1; for example, 509 gives 4,
        // 520 gives 3 and 600 gives 1.
        final Integer standardErrorCode = errorCodes.get(errorCode);
        // A null message becomes an empty string.
        return new MediatedAdRequestError(standardErrorCode != null ? standardErrorCode : 1, errorMessage != null ? errorMessage : "");
    }
}
