/*
 * Static pass-through that returns the InMobi SDK's current bidder token.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.inmobi.sdk.InMobiSdk;

public final class TokenProvider {

    public static String getToken() {
        return InMobiSdk.getToken();
    }
}
