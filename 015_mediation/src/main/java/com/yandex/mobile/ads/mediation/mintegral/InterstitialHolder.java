/*
 * Keeps the two kinds of interstitial video handler, bidding and regular, in mutable fields; both
 * start null, and the constructor sets neither.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;

public final class InterstitialHolder {

    public MBBidInterstitialVideoHandler bidInterstitialHandler;
    public MBInterstitialVideoHandler interstitialHandler;

    public InterstitialHolder(Context context) {
    }
}
