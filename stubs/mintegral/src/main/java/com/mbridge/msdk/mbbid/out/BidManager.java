// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public final class BidManager {
    public static String getBuyerUid(Context context) {
        return "mbridge-buyer-" + Integer.toHexString(context.getPackageName().hashCode());
    }
}
