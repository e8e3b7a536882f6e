package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Creates the SDK's banner view for a placement and size.
 */
public final class BannerViewFactory {
    public BannerView create(Activity activity, String placementId, UnityBannerSize size) {
        return new BannerView(activity, placementId, size);
    }
}
