/*
 * Checks that the two static setters on CustomMobileInstreamAds write through to the shared
 * InstreamAdsImpl instance, as read back from its getters. It runs as a plain JVM test without
 * Robolectric.
 */
package com.yandex.mobile.ads.instream;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.ads.impl.InstreamAdsImpl;
import org.junit.Test;

public class CustomMobileInstreamAdsTest {

    @Test
    public void theFlagsReachTheInstreamSettings() {
        CustomMobileInstreamAds.setControlsEnabled(false);
        CustomMobileInstreamAds.setDiscardAdGroupOnSkip(true);
        InstreamAdsImpl settings = InstreamAdsImpl.Companion.getInstance();
        assertEquals(false, settings.getControlsEnabled());
        assertEquals(true, settings.getDiscardAdGroupOnSkip());
    }
}
