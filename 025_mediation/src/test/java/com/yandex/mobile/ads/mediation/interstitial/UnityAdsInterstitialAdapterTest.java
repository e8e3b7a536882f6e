/*
 * Exercises UnityAdsInterstitialAdapter and UnityAdsLoadController under Robolectric: a full
 * load-show-dismiss cycle, two loads made before the SDK has started, a second show the SDK
 * refuses, and the routing of load results by placement in the controller. Each adapter test idles
 * the main looper after a call so the posted SDK callbacks run.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.unity3d.ads.UnityAds;
import com.yandex.mobile.ads.mediation.base.Recorder;
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory;
import com.yandex.mobile.ads.mediation.base.UnityAdsLoadController;
import com.yandex.mobile.ads.mediation.base.UnityAdsOnAdLoadListener;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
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
        adapter.loadInterstitial(Recorder.activity(), recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "p1"));
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void aSecondLoadWhileTheSdkStartsIsAnsweredToo() {
        Activity activity = Recorder.activity();
        Recorder first = new Recorder();
        adapter.loadInterstitial(activity, first.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "p1"));
        // A second adapter instance gives the same game through composite_id; both loads are made
        // before any idle, so both wait on one SDK start.
        new UnityAdsInterstitialAdapter().loadInterstitial(activity,
                recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(), Map.of("composite_id", "g1/p2"));
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded"), first.events);
        assertEquals(List.of("onInterstitialLoaded"), recorder.events);
    }

    @Test
    public void aShowTheSdkRefusesIsReportedAsDismissed() {
        adapter.loadInterstitial(Recorder.activity(), recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("game_id", "g1", "placement_id", "p1"));
        Recorder.idle();
        adapter.showInterstitial();
        Recorder.idle();
        // After the first show the SDK refuses this one, and the adapter reports only a dismissal,
        // without a shown event.
        adapter.showInterstitial();
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed",
                "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void aPlacementThatFailsLeavesTheOthersWaitingForTheirOwnResult() {
        // The controller is built directly, with no SDK involved, so the routing of listeners is
        // checked on its own.
        UnityAdsLoadController controller = new UnityAdsLoadController(new UnityAdsErrorFactory());
        Recorder other = new Recorder();
        controller.addUnityAdsOnLoadListener("p1", recorder.listener(UnityAdsOnAdLoadListener.class));
        controller.addUnityAdsOnLoadListener("p2", other.listener(UnityAdsOnAdLoadListener.class));
        // The failure message becomes the description, and the INVALID_ARGUMENT error is reported
        // with code 2.
        controller.onUnityAdsFailedToLoad("p1", UnityAds.UnityAdsLoadError.INVALID_ARGUMENT, "no fill");
        // The listener for p1 does not see this success, and the listener for p2 did not see the
        // failure of p1: each result reaches only the listeners of its own placement.
        controller.onUnityAdsAdLoaded("p2");
        assertEquals(List.of("onAdFailedToLoad:AdRequestError(code=2, description=no fill)"), recorder.events);
        assertEquals(List.of("onAdLoaded"), other.events);
    }
}
