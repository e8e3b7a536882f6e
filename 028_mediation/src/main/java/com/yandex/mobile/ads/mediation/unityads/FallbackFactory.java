/*
 * ViewFactory without members; BannerInitCallback casts the banner adapter's factory to it.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class FallbackFactory implements ViewFactory {
}
