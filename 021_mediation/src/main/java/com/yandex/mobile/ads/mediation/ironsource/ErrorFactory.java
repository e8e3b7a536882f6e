/*
 * Turns error codes and messages into MediatedAdRequestError values, delegating mapped codes to
 * ErrorCodeMapper and offering a static fallback for unknown failures.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorFactory {

    @NotNull
    public final MediatedAdRequestError createError(int errorCode, @Nullable String errorMessage) {
        return errorCodeMapper.createError(errorCode, errorMessage);
    }

    @NotNull
    private final ErrorCodeMapper errorCodeMapper = new ErrorCodeMapper();

    @NotNull
    public static MediatedAdRequestError createUnknownError(@Nullable String errorMessage) {
        // Always uses code 2, and a null message becomes "Unknown reason".
        return new MediatedAdRequestError(2, errorMessage != null ? errorMessage : "Unknown reason");
    }
}
