/*
 * Turns error codes and messages into MediatedAdRequestError values, delegating mapped codes to
 * ErrorCodeMapper and offering a fallback, also static, for failures that have no network code.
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
    public final MediatedAdRequestError createError(@Nullable String errorMessage) {
        return createUnknownError(errorMessage);
    }

    /** The code of an init failure, which has no network code to map: the mapper's default. */
    public final int getErrorCode() {
        return 1;
    }

    @NotNull
    private final ErrorCodeMapper errorCodeMapper = new ErrorCodeMapper();

    @NotNull
    public static MediatedAdRequestError createUnknownError(@Nullable String errorMessage) {
        // Always uses code 2, and a null message becomes "Unknown reason".
        return new MediatedAdRequestError(2, errorMessage != null ? errorMessage : "Unknown reason");
    }
}
