package com.yandex.mobile.ads.mediation.unityads;

/**
 * Declares no fields or methods; UnityAdsInitializer keeps a reference to it.
 */
public final class UnityAdsConfig {
}
