/*
 * Tests the banner adapter: a valid load answers once after the SDK starts, and an oversized
 * server size fails at once.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.base.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsBannerAdapterTest {
    private final Recorder recorder = new Recorder();
    private final UnityAdsBannerAdapter adapter = new UnityAdsBannerAdapter();

    @Before
    public void setUp() throws Exception {
        Recorder.resetSdk();
    }

    @Test
    public void loadsABannerOnceTheSdkHasStarted() {
        adapter.loadBanner(Recorder.activity(), recorder.listener(MediatedBannerAdapterListener.class), Map.of(),
                Map.of("game_id", "g1", "placement_id", "p1", "width", "320", "height", "50"));
        Recorder.idle();
        // Exactly one event is expected, so no impression or second load callback may follow the
        // idle.
        assertEquals(1, recorder.events.size());
        assertEquals("onAdLoaded", recorder.events.get(0).split(":")[0]);
    }

    @Test
    public void anOversizedServerSizeIsRejectedWithoutTryingTheLocalOne() {
        adapter.loadBanner(Recorder.activity(), recorder.listener(MediatedBannerAdapterListener.class),
                Map.of("width", 320, "height", 50),
                Map.of("game_id", "g1", "placement_id", "p1", "width", "5000", "height", "50"));
        // The error comes without idling and is the only event, so the valid local size does not
        // rescue the request.
        assertEquals(List.of("onAdFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)"),
                recorder.events);
    }
}
