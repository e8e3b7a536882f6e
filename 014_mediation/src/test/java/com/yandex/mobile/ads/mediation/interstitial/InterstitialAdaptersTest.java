/*
 * Runs the AdMob and Ad Manager interstitial adapters through load and show under Robolectric,
 * checking the loaded ad's class, its reported ad unit and the callback order. It then checks the
 * errors for a missing ad unit and for a failed show.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import com.yandex.mobile.ads.mediation.google.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdaptersTest {
    private final Recorder recorder = new Recorder();
    private final Activity activity = Recorder.activity();

    private void load(MediatedInterstitialAdapter adapter, Map<String, String> serverExtras) {
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(), serverExtras);
        Recorder.idle();
    }

    /**
     * The adClass name tells the two adapters apart: AdMob gives an InterstitialAd, Ad Manager an
     * AdManagerInterstitialAd.
     */
    private void loadsShowsAndDismisses(MediatedInterstitialAdapter adapter, String adClass) {
        load(adapter, Map.of("ad_unit_id", "unit-1"));
        assertTrue(adapter.isLoaded());
        assertEquals(adClass, adapter.getAdObject().getAd().getClass().getSimpleName());
        assertEquals("unit-1", adapter.getAdObject().getInfo().getAdUnitId());
        adapter.showInterstitial(activity);
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"),
                recorder.events);
    }

    @Test
    public void adMobLoadsShowsAndDismisses() {
        loadsShowsAndDismisses(new AdMobInterstitialAdapter(), "InterstitialAd");
    }

    @Test
    public void adManagerLoadsAnAdManagerAdAndShowsIt() {
        loadsShowsAndDismisses(new AdManagerInterstitialAdapter(), "AdManagerInterstitialAd");
    }

    @Test
    public void aMissingAdUnitIdIsRejectedAndAFailedShowIsReportedWithTheMappedCode() {
        AdMobInterstitialAdapter adapter = new AdMobInterstitialAdapter();
        // The first load has no ad unit and fails. The second succeeds on the same adapter, so a
        // failed load does not block a later one.
        load(adapter, Map.of());
        load(adapter, Map.of("ad_unit_id", "unit-1"));
        // The ad is shown twice before the looper idles. The test expects the last event to be
        // onInterstitialFailedToLoad with code 2, which is how the adapter reports the failed
        // show.
        adapter.showInterstitial(activity);
        adapter.showInterstitial(activity);
        Recorder.idle();
        assertEquals("onInterstitialFailedToLoad:MediatedAdRequestError(code=1, description=Invalid ad request parameters)",
                recorder.events.get(0));
        assertEquals("onInterstitialFailedToLoad:MediatedAdRequestError(code=2, description=Invalid request)",
                recorder.events.get(recorder.events.size() - 1));
    }
}
