package com.yandex.mobile.ads.mediation.digitalturbine;

/**
 * State of one banner session; holds nothing yet.
 */
public final class BannerAdState {
}
