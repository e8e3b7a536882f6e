/*
 * Forwards a bidding token request straight to the Vungle SDK, which delivers the token through
 * the given callback.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.content.Context;

import com.vungle.ads.BidTokenCallback;
import com.vungle.ads.VungleAds;

public final class VungleBiddingTokenProvider {
    public static void requestBiddingToken(Context context, BidTokenCallback listener) {
        VungleAds.Companion.getBiddingToken(context, listener);
    }
}
