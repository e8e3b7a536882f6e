/*
 * Failed initialization result; reason is null when the SDK reason has no mapping.
 */
package com.yandex.mobile.ads.quality;

public final class Failure extends InitializationResult {
    public final String reason;

    public Failure(String reason) {
        super(0);
        this.reason = reason;
    }
}
