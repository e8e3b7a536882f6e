// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import com.mbridge.msdk.out.MBRewardVideoHandler;

public class MBInterstitialVideoHandler extends MBRewardVideoHandler {
    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) { super(context, placementId, unitId); }
}
