/*
 * Drives the interstitial adapter through its listener. A load then a show must give loaded,
 * shown, impression and dismissed in that order. A second show on the same ad reports a failure
 * carrying the converted SDK error. A missing ad unit id or a context that is not an activity is
 * refused. Steps that expect callbacks idle the main looper first, since results are posted to it.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.ads.mediation.base.Recorder;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobInterstitialAdapterTest {
    private final Recorder recorder = new Recorder();
    private final AdMobInterstitialAdapter adapter = new AdMobInterstitialAdapter();

    @Test
    public void loadsShowsAndDismisses() {
        adapter.loadInterstitial(Recorder.activity(), recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("ad_unit_id", "ca-app-pub-1/2"));
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"),
                recorder.events);
    }

    @Test
    public void aSecondShowFailsWithTheConvertedSdkCode() {
        adapter.loadInterstitial(Recorder.activity(), recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of("ad_unit_id", "ca-app-pub-1/2"));
        Recorder.idle();
        adapter.showInterstitial();
        // The two shows run back to back with no idle between them. The last event carries code 2,
        // "Invalid request", which is the converter's entry for SDK code 1.
        adapter.showInterstitial();
        Recorder.idle();
        assertEquals("onInterstitialFailedToLoad:AdRequestError(code=2, description=Invalid request)",
                recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void aMissingAdUnitIdOrANonActivityContextIsRejected() {
        adapter.loadInterstitial(Recorder.activity(), recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of(), Map.of());
        // The application is a Context but not an Activity, and it is rejected with the same error
        // as a missing ad unit id.
        adapter.loadInterstitial(Recorder.activity().getApplication(),
                recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(), Map.of("ad_unit_id", "ca-app-pub-1/2"));
        Recorder.idle();
        String error = "onInterstitialFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)";
        // Both rejections say "Invalid ad request parameters", not the converter's "Invalid
        // request", although both use code 2.
        assertEquals(List.of(error, error), recorder.events);
        assertFalse(adapter.isLoaded());
    }
}
