/*
 * Declares no members; InterstitialViewFactory implements it.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface AdViewFactory {
}
