package com.yandex.mobile.ads.mediation.unityads;

/**
 * Declares no fields or methods.
 */
public final class UnityAdsLoader {
}
