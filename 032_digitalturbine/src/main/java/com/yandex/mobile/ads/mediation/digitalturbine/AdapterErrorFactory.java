package com.yandex.mobile.ads.mediation.digitalturbine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

/*
 * Factory for creating standardized error objects
 */
public final class AdapterErrorFactory {
    public final ErrorMapper errorMapper = new ErrorMapper();

    // Error creation methods

    /**
     * Creates MediatedAdRequestError with reason
     */
    @NonNull
    public static MediatedAdRequestError createError(@Nullable String reason) {
        // The code is fixed at 2 here, and a null reason becomes "Unknown reason".
        return new MediatedAdRequestError(
                2,
                reason != null ? reason : "Unknown reason"
        );
    }

    /**
     * Creates MediatedAdRequestError from error code and message
     */
    @NonNull
    public MediatedAdRequestError createError(int errorCode, @Nullable String message) {
        // Unlike the static overload, the caller picks the code, and a null message becomes
        // "Internal error".
        String mappedMessage = message != null ? message : "Internal error";
        return new MediatedAdRequestError(errorCode, mappedMessage);
    }

}
