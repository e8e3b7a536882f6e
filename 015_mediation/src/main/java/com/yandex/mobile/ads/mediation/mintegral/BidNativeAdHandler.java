/*
 * Wraps the SDK's bid-based native handler so it fits the shared native handler interface, loading
 * from a bid token that must be set on the public field before load is called.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.Map;

public final class BidNativeAdHandler extends MBBidNativeHandler implements MintegralNativeHandler {

    public String bidToken;

    public BidNativeAdHandler(Map map, Context context) {
        super(map, context);
    }

    @Override // com.yandex.mobile.ads.mediation.mintegral.MintegralNativeHandler
    public final boolean load() {
        boolean z;
        String str = this.bidToken;
        // A null or empty token skips the SDK call and makes load return false; otherwise bidLoad
        // starts and true is returned, which only means the request was issued.
        if (str != null && str.length() != 0) {
            super.bidLoad(this.bidToken);
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return z;
        }
        return false;
    }

    @Override // com.yandex.mobile.ads.mediation.mintegral.MintegralNativeHandler
    public final void release() {
        super.bidRelease();
    }
}
