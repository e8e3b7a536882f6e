package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.mediation.rewarded.UnityAdsRewardedAdapter;
import com.yandex.mobile.ads.mediation.unityads.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsInterstitialAdapterTest {
    private final Recorder recorder = new Recorder();
    private final UnityAdsInterstitialAdapter adapter = new UnityAdsInterstitialAdapter();

    @Before
    public void setUp() throws Exception {
        Recorder.resetSdk();
    }

    @Test
    public void loadsShowsAndDismisses() {
        Activity activity = Recorder.activity();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "inter1"));
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        assertEquals("inter1", adapter.getAdObject().getInfo().getAdUnitId());
        adapter.showInterstitial(activity);
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void aSecondLoadWhileTheSdkStartsIsAnsweredToo() {
        Activity activity = Recorder.activity();
        Recorder rewarded = new Recorder();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "inter2"));
        new UnityAdsRewardedAdapter().loadRewardedAd(activity, rewarded.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("composite_id", "g1/rewarded2"));
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded"), recorder.events);
        assertEquals(List.of("onRewardedAdLoaded"), rewarded.events);
    }
}
