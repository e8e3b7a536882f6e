/*
 * Main-thread-only static setters that pass each boolean flag straight to the object returned by
 * ij0.a.a(), keeping no state here.
 */
package com.yandex.mobile.ads.instream;

import androidx.annotation.MainThread;

import com.yandex.mobile.ads.impl.ij0;

/*package*/ @MainThread
final class CustomMobileInstreamAds {

    private CustomMobileInstreamAds() {
    }

    static void setControlsEnabled(final boolean enabled) {
        ij0.a.a().b(enabled);
    }

    static void setDiscardAdGroupOnSkip(final boolean discardAdGroup) {
        ij0.a.a().c(discardAdGroup);
    }
}
