/*
 * Tests the Mintegral interstitial adapter: loading from bid data and showing, getting a bidder
 * token, and refusing loads that lack an Activity context or a unit id. Recorder turns listener
 * calls into strings, and its settle loop drains the main looper until the expected number of
 * events is seen.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.Recorder;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MintegralInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void interstitialLoadsFromItsBidAndShows() throws Exception {
        MintegralInterstitialAdapter adapter = new MintegralInterstitialAdapter();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(),
                Map.of("app_id", "a1", "app_key", "k1", "placement_id", "p1", "unit_id", "u1", "bidding_data", "{\"bid_id\":\"b1\"}"));
        // Waits for the first callback, which must be the loaded one for isLoaded to be true.
        recorder.settle(() -> !recorder.events.isEmpty());
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        // Showing yields three more callbacks, so the wait ends at four events in total.
        recorder.settle(() -> recorder.events.size() == 4);
        // The impression comes after shown and before dismissed.
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void interstitialTokenIsTheBuyerUid() {
        new MintegralInterstitialAdapter().loadBidderToken(activity, Map.of(), recorder.listener(MediatedBidderTokenLoadListener.class));
        assertTrue(recorder.events.toString(), recorder.events.get(0).startsWith("onBidderTokenLoaded:mbridge-buyer-"));
    }

    @Test
    public void interstitialNeedsAnActivityAndItsIds() {
        MintegralInterstitialAdapter adapter = new MintegralInterstitialAdapter();
        // An Application context is not an Activity, so this load fails even though all four ids
        // are given.
        adapter.loadInterstitial(activity.getApplication(), recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(),
                Map.of("app_id", "a1", "app_key", "k1", "placement_id", "p1", "unit_id", "u1"));
        // With an Activity but no unit_id, the request is invalid.
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(),
                Map.of("app_id", "a1", "app_key", "k1", "placement_id", "p1"));
        // Both failures keep their call order and share code 2, differing only in description; no
        // drain ran, so they are delivered during the load calls.
        assertEquals(List.of(
                "onInterstitialFailedToLoad:AdRequestError(code=2, description=Mintegral SDK requires an Activity context to initialize)",
                "onInterstitialFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)"), recorder.events);
    }
}
