/*
 * Holds the BannerView for one banner load; the constructor keeps none of its arguments, so banner
 * stays null until BannerInitCallback assigns it.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerHolder implements BannerMarker {

    @Nullable
    public BannerView banner;

    public BannerHolder(@NotNull Activity activity, @NotNull UnityBannerSize size, @NotNull BannerSizeMarker marker) {
    }
}
