// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.FullscreenAd;

public class Interstitial extends FullscreenAd {
    public Interstitial(Context context, String placementId) {
        super(context, placementId);
    }
}
