package com.yandex.mobile.ads.mediation.unityads;

/**
 * Holds no state; BannerSizeResolver keeps one instance of it.
 */
public final class SizeHelper {
}
