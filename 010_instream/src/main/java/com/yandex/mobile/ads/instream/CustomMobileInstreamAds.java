package com.yandex.mobile.ads.instream;

import androidx.annotation.MainThread;

import com.yandex.mobile.ads.impl.InstreamAdsImpl;

/**
 * This is a private class for internal usage.
 */
@MainThread
final class CustomMobileInstreamAds {

    private CustomMobileInstreamAds() {
    }

    static void setControlsEnabled(boolean enabled) {
        // Reading the static field makes sure the class is initialized
        int initFlag = InstreamAdsImpl.INIT_FLAG;
        InstreamAdsImpl.Companion.getInstance().setControlsEnabled(enabled);
    }

    static void setDiscardAdGroupOnSkip(boolean discardAdGroupOnSkip) {
        // Reading the static field makes sure the class is initialized
        int initFlag = InstreamAdsImpl.INIT_FLAG;
        InstreamAdsImpl.Companion.getInstance().setDiscardAdGroupOnSkip(discardAdGroupOnSkip);
    }

}
