/*
 * Checks the Unity Ads interstitial adapter through a full load, show and dismiss. It also checks
 * that two loads issued before the SDK has started are each answered. A third check drives the
 * controller directly: a failure for one placement reaches only that placement's listener. The
 * other listener keeps waiting for its own result.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.rewarded.UnityAdsRewardedAdapter;
import com.yandex.mobile.ads.mediation.unityads.ListenerStorage;
import com.yandex.mobile.ads.mediation.unityads.LoadListenerAdapter;
import com.yandex.mobile.ads.mediation.unityads.PlacementListener;
import com.yandex.mobile.ads.mediation.unityads.Recorder;
import com.yandex.mobile.ads.mediation.unityads.UnityAdsController;
import com.yandex.mobile.ads.mediation.unityads.UnityAdsLoader;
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
        // idle() has run the posted start and load work, so the adapter now reports a loaded ad
        // whose ad unit id is the placement id.
        assertTrue(adapter.isLoaded());
        assertEquals("inter1", adapter.getAdObject().getInfo().getAdUnitId());
        adapter.showInterstitial(activity);
        Recorder.idle();
        // These callbacks take no arguments, so each is recorded by its bare method name.
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void aSecondLoadWhileTheSdkStartsIsAnsweredToo() {
        Activity activity = Recorder.activity();
        Recorder rewarded = new Recorder();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "inter2"));
        // Issued before idle(), while the interstitial's SDK start is still pending. The rewarded
        // request uses the composite id "g1/rewarded2" in place of separate game and placement
        // ids.
        new UnityAdsRewardedAdapter().loadRewardedAd(activity, rewarded.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("composite_id", "g1/rewarded2"));
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded"), recorder.events);
        assertEquals(List.of("onRewardedAdLoaded"), rewarded.events);
    }

    @Test
    public void aPlacementThatFailsLeavesTheOthersWaitingForTheirOwnResult() {
        // Built from a fresh loader and listener storage, so no SDK start or adapter is involved.
        UnityAdsController controller = new UnityAdsController(new UnityAdsLoader(), new ListenerStorage());
        Recorder other = new Recorder();
        PlacementListener failing = recorder.listener(PlacementListener.class);
        PlacementListener waiting = other.listener(PlacementListener.class);
        controller.loadPlacement("inter1", failing);
        controller.loadPlacement("inter2", waiting);
        // Wraps the controller's load listener in the form the SDK calls, so SDK results can be
        // fed in by hand.
        LoadListenerAdapter sdkListener = new LoadListenerAdapter(controller.getLoadListener());
        sdkListener.onUnityAdsFailedToLoad("inter1", UnityAds.UnityAdsLoadError.INVALID_ARGUMENT, "no fill");
        sdkListener.onUnityAdsAdLoaded("inter2");
        // The failure for inter1 reaches only inter1's listener, and inter2's listener hears of
        // nothing until its own load succeeds.
        assertEquals(List.of("onUnityAdsLoadFailed:inter1"), recorder.events);
        assertEquals(List.of("onUnityAdsAdLoaded:inter2"), other.events);
    }
}
