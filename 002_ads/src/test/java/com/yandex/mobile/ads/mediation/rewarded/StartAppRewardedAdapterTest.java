/*
 * Loads a rewarded ad through a composite id, shows it, then shows it again. The second show fails
 * with code 1 because the ad is no longer ready, so the reward arrives only once. A missing app id
 * fails the load with code 2 and leaves the adapter unloaded.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;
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
public class StartAppRewardedAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();
    private final StartAppRewardedAdapter adapter = new StartAppRewardedAdapter();

    @Test
    public void loadsAndShowsRewardedAdWithRewardOnceOnly() {
        adapter.loadRewardedAd(activity, calls.listener(MediatedRewardedAdapterListener.class), Map.of(), Map.of("composite_id", "acct/app"));
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showRewardedAd();
        shadowOf(Looper.getMainLooper()).idle();
        adapter.showRewardedAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The reward arrives with a null argument, recorded as onRewarded(null), unlike the AdMob
        // adapter's MediatedReward. The second show's failure is reported through the load-failure
        // callback.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded(null)", "onRewardedAdDismissed",
                "onRewardedAdFailedToLoad(AdRequestError(code=1, description=Failed to show ad. Ad is not ready))"), calls.calls);
    }

    @Test
    public void missingAppIdFailsWithoutLoading() {
        // composite_id holds only the account, with no app part after a slash, and no app_id key
        // is given, so the app id is missing.
        adapter.loadRewardedAd(activity, calls.listener(MediatedRewardedAdapterListener.class), Map.of(), Map.of("account_id", "acct", "composite_id", "acct"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onRewardedAdFailedToLoad(AdRequestError(code=2, description=Invalid ad request parameters))"), calls.calls);
        assertEquals(false, adapter.isLoaded());
    }
}
