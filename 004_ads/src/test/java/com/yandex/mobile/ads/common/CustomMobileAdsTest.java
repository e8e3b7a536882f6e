/*
 * Checks global SDK settings: the video pool size default and its clamping, logging of init once
 * only, and that the ad request factory holds the shared SdkSettings singleton.
 */
package com.yandex.mobile.ads.common;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.ads.impl.AppInfo;
import com.yandex.mobile.ads.impl.SdkFactories;
import com.yandex.mobile.ads.impl.SdkInitializer;
import com.yandex.mobile.ads.impl.SdkLogger;
import com.yandex.mobile.ads.impl.SdkSettings;
import com.yandex.mobile.ads.impl.VideoPoolSizeProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomMobileAdsTest {

    @Test
    public void theVideoPoolSizeDefaultsToFourAndIsClampedToOneToFour() {
        // Clearing the stored size makes the provider fall back to its default of 4.
        SdkSettings.Companion.getInstance().setVideoPoolSize(null);
        assertEquals(4, VideoPoolSizeProvider.getVideoPoolSize());
        // Each pair is the input, then the expected size: 2 stays 2, 0 rises to 1, and 9 falls to
        // 4.
        int[][] cases = {{2, 2}, {0, 1}, {9, 4}};
        for (int[] c : cases) {
            CustomMobileAds.setVideoPoolSize(c[0]);
            assertEquals(c[1], VideoPoolSizeProvider.getVideoPoolSize());
        }
    }

    @Test
    public void theSdkLogsItsInitOnceHoweverOftenItIsCalled() {
        SdkInitializer.initialize();
        SdkInitializer.initialize();
        // Two initialize calls leave only one log entry under the SDK tag.
        assertEquals(1, ShadowLog.getLogsForTag(SdkLogger.TAG).size());
        assertEquals("7.0.1", AppInfo.create().getVersion());
    }

    @Test
    public void theRequestFactoryHoldsTheSharedSettings() {
        assertEquals(SdkSettings.Companion.getInstance(), SdkFactories.createAdRequestFactory().getSettings());
    }
}
