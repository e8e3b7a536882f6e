/*
 * Translates Appnext error strings into mediation error codes, keeping the original text as the
 * message.
 */
package com.yandex.mobile.ads.mediation.appnext;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class MediatedErrorMapper {

    public static MediatedAdRequestError mapError(final String error) {
        int code;

        if (error != null) {
            // Matching is exact and case-sensitive; e.g. "Timeout" gives 3 but "timeout" falls to
            // the default 2.
            switch (error) {
                case "Internal error":
                    code = 1;
                    break;
                // Network error
                case "Connection Error":
                case "Timeout":
                case "Too Slow Connection":
                    code = 3;
                    break;
                case "No Ads":
                    code = 4;
                    break;
                case "Ad Not Ready":
                case "No market installed on the device":
                    code = 5;
                    break;

                default:
                    code = 2;
                    break;
            }
        } else {
            // Null is handled like an unknown string: code 2, with the fallback message below.
            code = 2;
        }

        String messageOrFallback;

        messageOrFallback = error == null ? "Failed to load ad" : error;

        return new MediatedAdRequestError(code, messageOrFallback);
    }
}
