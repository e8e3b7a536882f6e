/*
 * Declares no members; each BannerHolder receives a new instance.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class BannerSizeMarker {
}
