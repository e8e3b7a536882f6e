/*
 * Turns failures into MediatedAdRequestError values for the mediation listeners. The Throwable
 * overload separates invalid requests from everything else. The static overload takes the ordinal
 * of an InMobi StatusCode and a message. NETWORK_UNREACHABLE and REQUEST_TIMED_OUT give 3, NO_FILL
 * and AD_NO_LONGER_AVAILABLE give 4, REQUEST_INVALID gives 2, INTERNAL_ERROR gives 1, and every
 * other status or unknown ordinal gives 0.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import org.jetbrains.annotations.NotNull;

public final class ErrorMapper {

    // A failed request check (IllegalArgumentException) is an invalid request; any other failure is unknown.
    @NotNull
    public MediatedAdRequestError mapError(@NotNull final Throwable error) {
        // This also matches subclasses, such as NumberFormatException, which extends
        // IllegalArgumentException.
        if (error instanceof IllegalArgumentException) {
            return new MediatedAdRequestError(2, "Invalid ad request parameters: " + error.getMessage());
        }
        // A null message falls back to a fixed text, so the error always has a description.
        return new MediatedAdRequestError(0, error.getMessage() != null ? error.getMessage() : "Unknown reason");
    }

    // Maps the ordinal of an InMobi status code to a mediation error code.
    @NotNull
    public static MediatedAdRequestError mapError(final int error, final String message) {
        // Callers compute ordinal() against the same StatusCode enum at runtime, so sender and
        // mapper always agree on the index.
        final int code;

        // Example: a NO_FILL status arrives as NO_FILL.ordinal(), fails this first test, matches
        // the next branch and yields code 4.
        if (error == ((Enum) InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE).ordinal()) {
            code = 3;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.NO_FILL).ordinal()) {
            code = 4;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.REQUEST_INVALID).ordinal()) {
            code = 2;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR).ordinal()) {
            code = 1;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.NO_ERROR).ordinal()) {
            // Statuses that are not failures in themselves, such as NO_ERROR and REQUEST_PENDING,
            // still map to 0 rather than being rejected.
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.REQUEST_PENDING).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.SERVER_ERROR).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT).ordinal()) {
            code = 3;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.AD_ACTIVE).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.GDPR_COMPLIANCE_ENFORCED).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE).ordinal()) {
            code = 4;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.INVALID_RESPONSE_IN_LOAD).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.CALLED_FROM_WRONG_THREAD).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.LOW_MEMORY).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.FEATURE_DISABLED).ordinal()) {
            code = 0;
        } else if (error == ((Enum) InMobiAdRequestStatus.StatusCode.DEVICE_AUDIO_LEVEL_LOW).ordinal()) {
            code = 0;
        } else {
            code = 0;
        }

        // A null message becomes an empty string here, unlike the Throwable overload, which uses
        // "Unknown reason".
        return new MediatedAdRequestError(code, message != null ? message : "");
    }
}
