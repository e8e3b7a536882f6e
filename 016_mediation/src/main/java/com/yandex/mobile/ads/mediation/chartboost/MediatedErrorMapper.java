/*
 * Builds mediation request errors through static factories: fixed codes for invalid requests and
 * unknown failures, and a mapping from Chartboost cache error codes to mediation codes.
 * createUnknownError and fromChartboostError replace a null message with Unknown reason.
 * createInvalidRequestError and createError pass the message through unchanged.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import com.chartboost.sdk.events.CacheError;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediatedErrorMapper {

    @NotNull
    public static MediatedAdRequestError createInvalidRequestError(
            @Nullable String message
    ) {
        // Always code 2. The adapters use it when identifiers or size are missing.
        return new MediatedAdRequestError(
                2,
                message
        );
    }

    @NotNull
    public static MediatedAdRequestError createError(int code, @Nullable String message) {
        return new MediatedAdRequestError(code, message);
    }

    @NotNull
    public static MediatedAdRequestError createUnknownError(
            @Nullable String message
    ) {
        return new MediatedAdRequestError(
                1,
                message != null ? message : "Unknown reason"
        );
    }

    @NotNull
    public static MediatedAdRequestError fromChartboostError(
            int code,
            @Nullable String message
    ) {
        // Codes are compared with the SDK enum's getErrorCode values in this order, so if two
        // entries shared a number the first branch would win. The NO_AD_FOUND code yields 4, and
        // an unlisted code yields 1.
        if (code == CacheError.Code.INTERNAL.getErrorCode()) {
            return new MediatedAdRequestError(
                    1,
                    message != null ? message : "Unknown reason"
            );
        } else if (code == CacheError.Code.INTERNET_UNAVAILABLE.getErrorCode()) {
            return new MediatedAdRequestError(
                    3,
                    message != null ? message : "Unknown reason"
            );
        } else if (code == CacheError.Code.NETWORK_FAILURE.getErrorCode()) {
            return new MediatedAdRequestError(
                    3,
                    message != null ? message : "Unknown reason"
            );
        } else if (code == CacheError.Code.NO_AD_FOUND.getErrorCode()) {
            return new MediatedAdRequestError(
                    4,
                    message != null ? message : "Unknown reason"
            );
        } else if (code == CacheError.Code.ASSET_DOWNLOAD_FAILURE.getErrorCode()) {
            return new MediatedAdRequestError(
                    3,
                    message != null ? message : "Unknown reason"
            );
        } else {
            // Any code not listed above, like INTERNAL, gives 1.
            return new MediatedAdRequestError(
                    1,
                    message != null ? message : "Unknown reason"
            );
        }
    }
}
