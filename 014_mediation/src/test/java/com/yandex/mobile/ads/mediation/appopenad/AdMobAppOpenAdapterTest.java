/*
 * Checks the AdMob app open adapter under Robolectric. A load with an ad unit id leads to the
 * loaded, shown, impression and dismissed callbacks in that order. A load without one fails with
 * the invalid-parameters error and leaves the adapter unloaded.
 */
package com.yandex.mobile.ads.mediation.appopenad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;
import com.yandex.mobile.ads.mediation.google.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobAppOpenAdapterTest {
    private final Recorder recorder = new Recorder();
    private final Activity activity = Recorder.activity();
    private final AdMobAppOpenAdapter adapter = new AdMobAppOpenAdapter();

    @Test
    public void loadsShowsAndDismisses() {
        adapter.loadAppOpenAd(activity, recorder.listener(MediatedAppOpenAdAdapterListener.class), Map.of(),
                Map.of("ad_unit_id", "unit-3"));
        // Idling the main looper lets the queued load callbacks run before isLoaded is checked.
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        adapter.showAppOpenAd(activity);
        Recorder.idle();
        assertEquals(List.of("onAppOpenAdLoaded", "onAppOpenAdShown", "onAdImpression", "onAppOpenAdDismissed"),
                recorder.events);
    }

    @Test
    public void aMissingAdUnitIdIsRejected() {
        // Empty server extras carry no "ad_unit_id", which the adapter reports as error code 1.
        adapter.loadAppOpenAd(activity, recorder.listener(MediatedAppOpenAdAdapterListener.class), Map.of(), Map.of());
        Recorder.idle();
        assertFalse(adapter.isLoaded());
        assertEquals(List.of("onAppOpenAdFailedToLoad:MediatedAdRequestError(code=1, description=Invalid ad request parameters)"),
                recorder.events);
    }
}
