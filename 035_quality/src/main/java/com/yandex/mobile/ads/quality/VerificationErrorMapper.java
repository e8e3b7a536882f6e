/*
 * Turns an analysis result code and the ad SDK that produced it into an
 * AdQualityVerificationError. Most known codes become an InternalError whose text ends with the
 * SDK details. An unknown code becomes an UnknownError, and an unsupported network becomes a
 * message-free UnsupportedNetwork once the SDK is known.
 */
package com.yandex.mobile.ads.quality;

import com.appharbr.sdk.engine.AdSdk;
import com.appharbr.sdk.engine.mediators.AdAnalysisResult;
import com.monetization.ads.quality.base.model.AdQualityVerificationError;

/**
 * Translates the raw result returned by the AppHarbr SDK into a
 * [AdQualityVerificationError], appending the ad SDK to the error message.
 */
public final class VerificationErrorMapper {

    public static AdQualityVerificationError toVerificationError(
            AdAnalysisResult result,
            AdSdk adSdk
    ) {
        // A null result makes this enum switch throw NullPointerException before any branch runs.
        switch (result) {
            case UNSUPPORTED_AD_NETWORK:
                // With no SDK there is nothing to call unsupported, so the result is reported as
                // an internal error whose text matches what withSdkDetails would build.
                if (adSdk == null) {
                    return new AdQualityVerificationError.InternalError(
                            "UNSUPPORTED_AD_NETWORK (adSdk=null)"
                    );
                }
                return new AdQualityVerificationError.UnsupportedNetwork();
            case INVALID_AD_OBJECT:
                return new AdQualityVerificationError.InternalError(
                        withSdkDetails("INVALID_AD_OBJECT", adSdk)
                );
            case MISSING_AD_NETWORK_UNIT_ID:
                return new AdQualityVerificationError.InternalError(
                        withSdkDetails("MISSING_AD_NETWORK_UNIT_ID", adSdk)
                );
            case VERSION_MISMATCH:
                return new AdQualityVerificationError.InternalError(
                        withSdkDetails("VERSION_MISMATCH", adSdk)
                );
            // Keeps the raw code in the text: an unlisted result R with a null SDK gives "unknown
            // analysis result: R (adSdk=null)".
            default:
                return new AdQualityVerificationError.UnknownError(
                        withSdkDetails("unknown analysis result: " + result, adSdk)
                );
        }
    }

    /**
     * Example: base "VERSION_MISMATCH" with a null SDK gives "VERSION_MISMATCH (adSdk=null)". A
     * non-null SDK is rendered through its toString.
     */
    public static String withSdkDetails(String base, AdSdk adSdk) {
        if (adSdk != null) {
            return base + " (adSdk=" + adSdk + ")";
        }
        return base + " (adSdk=null)";
    }
}
