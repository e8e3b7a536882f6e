/*
 * Checks the Unity Ads rewarded adapter. A shown ad yields shown, reward and dismissed, in that
 * order. A second show that the SDK refuses is reported as a bare dismissal. A load with no
 * placement id fails at once.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.mediation.unityads.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsRewardedAdapterTest {
    private final Recorder recorder = new Recorder();
    private final UnityAdsRewardedAdapter adapter = new UnityAdsRewardedAdapter();

    @Before
    public void setUp() throws Exception {
        Recorder.resetSdk();
    }

    @Test
    public void loadsShowsRewardsAndDismisses() {
        Activity activity = Recorder.activity();
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "rewarded1", "test_mode", "true"));
        Recorder.idle();
        adapter.showRewardedAd(activity);
        Recorder.idle();
        // onRewarded is called with a null argument, so no reward object is passed on.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded:null", "onRewardedAdDismissed"),
                recorder.events);
    }

    @Test
    public void aShowTheSdkRefusesIsReportedAsDismissedWithoutAReward() {
        Activity activity = Recorder.activity();
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "rewarded1"));
        Recorder.idle();
        adapter.showRewardedAd(activity);
        // The second show is issued before idle(), while the first is still running, so the SDK
        // refuses it.
        adapter.showRewardedAd(activity);
        Recorder.idle();
        // The refused show adds one extra onRewardedAdDismissed, with no shown or reward callback
        // before it.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded:null", "onRewardedAdDismissed",
                "onRewardedAdDismissed"), recorder.events);
    }

    @Test
    public void aMissingPlacementIsAnInvalidRequest() {
        // No placement_id is given and nothing is idled, so the failure has to be reported during
        // the call itself.
        adapter.loadRewardedAd(Recorder.activity(), recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("game_id", "g1"));
        assertEquals(List.of("onRewardedAdFailedToLoad:MediatedAdRequestError(code=2, "
                + "description=Invalid ad request parameters)"), recorder.events);
    }
}
