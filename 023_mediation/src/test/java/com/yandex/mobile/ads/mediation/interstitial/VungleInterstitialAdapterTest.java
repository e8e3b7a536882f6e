/*
 * Robolectric tests of the Vungle interstitial adapter. Each one loads through proxy Recorder
 * listeners, idles the main looper once and checks which callbacks each listener got. The later
 * tests check that a second load on the same adapter cancels a pending first load, but leaves one
 * that already finished alone.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.yandex.mobile.ads.mediation.base.Recorder;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VungleInterstitialAdapterTest {
    private final Recorder recorder = new Recorder();
    private final VungleInterstitialAdapter adapter = new VungleInterstitialAdapter();

    @Before
    public void setUp() throws Exception {
        // Clears the static SDK init flag so each test starts from an uninitialized SDK.
        Recorder.resetSdk();
    }

    @Test
    public void loadsShowsAndDismisses() {
        adapter.loadInterstitial(Recorder.activity(), recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("app_id", "app1", "placement_id", "pl1"));
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        // Showing takes no activity, and the callbacks come after the next idle.
        adapter.showInterstitial();
        Recorder.idle();
        // The impression is expected between shown and dismissed.
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"),
                recorder.events);
    }

    @Test
    public void aSupersededLoadFailsAndNeverLoadsForItsListener() {
        // A separate recorder keeps the first load's callbacks apart from the second's.
        Recorder first = new Recorder();
        Activity activity = Recorder.activity();
        adapter.loadInterstitial(activity, first.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("app_id", "app1", "placement_id", "pl1"));
        // Issued before any idle, so the first load is still pending when this one starts.
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("app_id", "app1", "placement_id", "pl2"));
        Recorder.idle();
        // The message argument prints the whole list if the first listener got more or fewer than
        // one callback.
        assertEquals(first.events.toString(), 1, first.events.size());
        // The pending first load gets a single failure mentioning the restart and no load
        // callback.
        assertTrue(first.events.get(0).contains("restarted unexpectedly"));
        assertEquals(List.of("onInterstitialLoaded"), recorder.events);
    }

    @Test
    public void aLaterLoadLeavesAnEarlierLoadThatAnsweredAlone() {
        Recorder first = new Recorder();
        Activity activity = Recorder.activity();
        adapter.loadInterstitial(activity, first.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("app_id", "app1", "placement_id", "pl1"));
        // Here the first load is idled to completion before the second starts.
        Recorder.idle();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("app_id", "app1", "placement_id", "pl2"));
        Recorder.idle();
        // A finished load gets no later failure when another load begins.
        assertEquals(List.of("onInterstitialLoaded"), first.events);
        assertEquals(List.of("onInterstitialLoaded"), recorder.events);
    }
}
