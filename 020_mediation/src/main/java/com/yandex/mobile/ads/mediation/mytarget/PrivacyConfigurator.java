package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Empty class; the interstitial adapter calls only getClass() on its instance.
 */
public final class PrivacyConfigurator {
}
