/*
 * Exposes the SDK BidManager's buyer UID for a given context through one static method.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.mbbid.out.BidManager;

public final class BidTokenProvider {

    public static String getBuyerUid(Context context) {
        return BidManager.getBuyerUid(context);
    }
}
