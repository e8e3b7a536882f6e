// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

public class MBBidInterstitialVideoHandler extends MBBidRewardVideoHandler {
    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) { super(context, placementId, unitId); }
}
