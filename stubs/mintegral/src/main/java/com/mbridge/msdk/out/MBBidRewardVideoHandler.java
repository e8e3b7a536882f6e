// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBBidRewardVideoHandler extends MBRewardVideoHandler {
    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) { super(context, placementId, unitId); }

    public void loadFromBid(String bidToken) { request(bidToken); }

    public boolean isBidReady() { return isLoadedFromBid(); }

    public void showFromBid() { if (isBidReady()) play(); }
}
