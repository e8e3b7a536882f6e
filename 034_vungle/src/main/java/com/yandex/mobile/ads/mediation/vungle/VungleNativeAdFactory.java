/*
 * Creates the SDK's native ad for a placement, on the Activity that shows it.
 */
package com.yandex.mobile.ads.mediation.vungle;

import android.app.Activity;

import com.vungle.ads.NativeAd;

public final class VungleNativeAdFactory {

    public NativeAd create(Activity activity, String placementId) {
        return new NativeAd(activity, placementId);
    }
}
