/*
 * Empty final class with no members or state.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class UnityAdsRegistry {
}
