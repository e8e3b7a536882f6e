/*
 * Declares one factory method that builds a Unity banner ad from an activity and an SDK banner
 * size.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.app.Activity;

import com.unity3d.services.banners.UnityBannerSize;

import org.jetbrains.annotations.NotNull;

public interface BannerFactory {
    @NotNull
    UnityBannerAd createBanner(@NotNull Activity activity, @NotNull UnityBannerSize bannerSize);
}
