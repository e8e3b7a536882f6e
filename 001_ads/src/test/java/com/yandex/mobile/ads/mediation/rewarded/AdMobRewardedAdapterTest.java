/*
 * Loads and shows a rewarded ad and checks the full callback order.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;

import com.yandex.mobile.ads.mediation.base.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobRewardedAdapterTest {
    private final Recorder recorder = new Recorder();
    private final AdMobRewardedAdapter adapter = new AdMobRewardedAdapter();

    @Test
    public void loadsShowsRewardsAndDismisses() {
        adapter.loadRewardedAd(Recorder.activity(), recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("ad_unit_id", "ca-app-pub-1/3"));
        Recorder.idle();
        // Showing yields the reward, an amount of 1 of type "reward", after the impression and
        // before dismissal.
        adapter.showRewardedAd();
        Recorder.idle();
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression",
                "onRewarded:MediatedReward(amount=1, type=reward)", "onRewardedAdDismissed"), recorder.events);
    }
}
