package com.yandex.mobile.ads.mediation.google;

/**
 * Holds a numeric error code.
 *
 * @param code numeric error code.
 */
public final class ErrorCodeHolder {

    /** Numeric error code. */
    public final int code;

    /**
     * Stores the code as given; no range is checked.
     */
    public ErrorCodeHolder(int code) {
        this.code = code;
    }
}
