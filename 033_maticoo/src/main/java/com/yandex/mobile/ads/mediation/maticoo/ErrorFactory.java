/*
 * Builds mediation request errors and replaces a null message with a fixed default, so the host
 * always gets some text.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class ErrorFactory {
    public final ErrorHelper errorHelper = new ErrorHelper();

    public MediatedAdRequestError createUnknownError(String message) {
        if (message == null) {
            message = "Unknown reason";
        }
        // Unknown errors always use the fixed code 2; only the message varies.
        return new MediatedAdRequestError(2, message);
    }

    public final MediatedAdRequestError createError(int code, String message) {
        if (message == null) {
            message = "Internal error";
        }
        return new MediatedAdRequestError(code, message);
    }
}
