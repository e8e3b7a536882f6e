package com.yandex.mobile.ads.mediation.pangle;

/**
 * Marker interface implemented by both the native data wrapper and the native ad wrapper.
 */
public interface PangleNativeAdData {}
