/*
 * Tests the MyTarget rewarded adapter through a recorded listener. It covers a successful load and
 * show with age and gender local parameters, and a load refused because the slot id is not
 * numeric.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.yandex.mobile.ads.mediation.base.Calls;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetRewardedAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();
    private final MyTargetRewardedAdapter adapter = new MyTargetRewardedAdapter();

    @Test
    public void loadsAndShowsRewardedAdWithReward() {
        adapter.loadRewardedAd(activity, calls.listener(MediatedRewardedAdapterListener.class), Map.of("age", 30, "gender", "female"), Map.of("slot_id", "12345"));
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showRewardedAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The reward callback carries null as its argument and comes between shown and dismissed.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded(null)", "onRewardedAdDismissed"), calls.calls);
    }

    @Test
    public void nonNumericSlotIdIsInvalidRequest() {
        adapter.loadRewardedAd(activity, calls.listener(MediatedRewardedAdapterListener.class), Map.of(), Map.of("slot_id", "abc"));
        shadowOf(Looper.getMainLooper()).idle();
        // A slot id that is not a number fails with code 2 and produces no loaded callback, so
        // isLoaded stays false.
        assertEquals(List.of("onRewardedAdFailedToLoad(AdRequestError(code=2, description=Invalid ad request parameters))"), calls.calls);
        assertFalse(adapter.isLoaded());
    }
}
