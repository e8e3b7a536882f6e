package com.yandex.mobile.ads.mediation.google;

/**
 * The factories pick their loader by ordinal: ADMOB is 0 and ADMANAGER is 1.
 */
public enum AdNetwork {
    ADMOB,
    ADMANAGER
}
