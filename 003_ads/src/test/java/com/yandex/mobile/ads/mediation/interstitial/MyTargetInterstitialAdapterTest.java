/*
 * Runs the MyTarget interstitial adapter end to end under Robolectric: it loads from server data
 * carrying a slot id and bid JSON, then shows the ad. The Calls helper records listener callbacks
 * by name, so the test can check their exact order after each main-looper drain.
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
public class MyTargetInterstitialAdapterTest {
    @Test
    public void loadsFromBidAndShowsInterstitial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calls calls = new Calls();
        MyTargetInterstitialAdapter adapter = new MyTargetInterstitialAdapter();
        adapter.loadInterstitial(activity, calls.listener(MediatedInterstitialAdapterListener.class), Map.of("user_consent", true),
                Map.of("slot_id", "12345", "bidding_data", "{\"bid_id\":\"bid-1\"}"));
        // Loading completes through queued main-looper work, so the queue is drained before
        // isLoaded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        // Showing delivers both the shown and dismissed callbacks in this one drain.
        shadowOf(Looper.getMainLooper()).idle();
        // The whole list is compared, so any extra callback such as a click or failure would fail
        // the test.
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), calls.calls);
    }
}
