package com.yandex.mobile.ads.mediation.digitalturbine;

/**
 * Marks the holder of a banner load's listener; BannerListenerWrapper is the one the banner listeners accept.
 */
public interface BannerLoadCallback {
}
