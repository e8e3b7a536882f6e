/*
 * Holds the width and height a banner should take, plus a mutable field for the banner view it
 * belongs to.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.mbridge.msdk.out.MBBannerView;

public final class BannerHolder {

    public final int height;
    public MBBannerView bannerView;
    public final int width;

    public BannerHolder(Context context, int width, int height) {
        this.width = width;
        this.height = height;
    }
}
