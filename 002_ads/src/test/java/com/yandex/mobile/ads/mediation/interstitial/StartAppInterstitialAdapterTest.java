/*
 * Loads an interstitial using separate account, app and tag ids, then shows it. It expects loaded,
 * shown and dismissed in order, with no impression call in between.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.yandex.mobile.ads.mediation.base.Calls;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppInterstitialAdapterTest {
    @Test
    public void loadsAndShowsInterstitial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calls calls = new Calls();
        StartAppInterstitialAdapter adapter = new StartAppInterstitialAdapter();
        adapter.loadInterstitial(activity, calls.listener(MediatedInterstitialAdapterListener.class), Map.of(),
                Map.of("account_id", "acct", "app_id", "app", "tag", "home"));
        // Loading completes only once the queued main-looper tasks run, so isLoaded is checked
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike the AdMob interstitial, no onAdImpression is recorded between shown and
        // dismissed.
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), calls.calls);
    }
}
