/*
 * Has no members; BannerSizeResolver holds one and calls getClass on it.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class BannerSizeHelper {
}
