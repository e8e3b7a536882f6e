/*
 * Builds MediatedAdRequestError values: two methods fix the code at 2, and adapterError takes any
 * code.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class MintegralErrorFactory {

    /**
     * The factory argument is not read; both the code and the message are fixed.
     */
    public static MediatedAdRequestError createInvalidRequestError(
            MintegralErrorFactory mintegralErrorFactory) {
        return new MediatedAdRequestError(
                2,
                "Invalid ad request parameters"
        );
    }

    public MediatedAdRequestError createAdRequestError(String message) {
        return new MediatedAdRequestError(2, message);
    }

    public MediatedAdRequestError adapterError(int code, String message) {
        return new MediatedAdRequestError(code, message);
    }
}
