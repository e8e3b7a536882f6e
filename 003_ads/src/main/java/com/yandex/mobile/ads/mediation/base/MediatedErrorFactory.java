/*
 * Creates AdRequestError values for the adapter. It uses code 2 for invalid requests and no-fill,
 * and code 1 for internal failures. The description is the only difference between errors that
 * share a code.
 */
package com.yandex.mobile.ads.mediation.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestError;

public class MediatedErrorFactory {

    @NonNull
    public AdRequestError createErrorWithReason(
            @NonNull String mainReason,
            @Nullable String reason
    ) {
        // For example, "No fill" with reason "timeout" gives "No fill. timeout", and a null reason
        // gives "No fill".
        String description = mainReason + (reason != null ? ". " + reason: "");
        return createInvalidRequestError(description);
    }

    @NonNull
    public AdRequestError createInvalidRequestError(@NonNull String description) {
        return new AdRequestError(2, description);
    }

    @NonNull
    public AdRequestError createInternalError(@NonNull String description) {
        return new AdRequestError(1, description);
    }
}
