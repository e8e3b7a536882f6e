/*
 * Declares no members; BannerHolder implements it.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface BannerMarker {
}
