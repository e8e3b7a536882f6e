/*
 * Declares no members; InterstitialAdState implements it as its ad type.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface AdObjectHolder {
}
