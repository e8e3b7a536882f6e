package com.yandex.mobile.ads.mediation.unityads;

/**
 * Declares no fields or methods; AdLoadTimeout keeps a reference to it.
 */
public final class UnityAdsConfig {
}
