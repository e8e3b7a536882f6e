/*
 * Checks the rewarded adapter's full cycle, a second show the SDK refuses, and the rejection of a
 * request without a placement.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.ads.mediation.base.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsRewardedAdapterTest {
    private final Recorder recorder = new Recorder();
    /**
     * A new adapter per test, since JUnit creates a fresh instance of the class for each test
     * method.
     */
    private final UnityAdsRewardedAdapter adapter = new UnityAdsRewardedAdapter();

    @Before
    public void setUp() throws Exception {
        Recorder.resetSdk();
    }

    @Test
    public void loadsShowsRewardsAndDismisses() {
        adapter.loadRewardedAd(Recorder.activity(), recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "p1"));
        Recorder.idle();
        adapter.showRewardedAd();
        Recorder.idle();
        // The reward is delivered as null and falls between shown and dismissed.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded:null", "onRewardedAdDismissed"),
                recorder.events);
    }

    @Test
    public void aShowTheSdkRefusesIsReportedAsDismissedWithoutAReward() {
        adapter.loadRewardedAd(Recorder.activity(), recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "p1"));
        Recorder.idle();
        adapter.showRewardedAd();
        // No idle separates the two shows, yet the second still gets only a dismissal, with no
        // shown event and no reward.
        adapter.showRewardedAd();
        Recorder.idle();
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded:null", "onRewardedAdDismissed",
                "onRewardedAdDismissed"), recorder.events);
    }

    @Test
    public void aMissingPlacementIsAnInvalidRequest() {
        adapter.loadRewardedAd(Recorder.activity(), recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("game_id", "g1"));
        // Recorded without idling: the missing placement_id fails at once with code 2 and the
        // generic parameter text.
        assertEquals(List.of("onRewardedAdFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)"),
                recorder.events);
    }
}
