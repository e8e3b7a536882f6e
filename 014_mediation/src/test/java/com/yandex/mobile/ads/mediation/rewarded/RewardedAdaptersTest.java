/*
 * Runs one rewarded-ad scenario against two adapters under Robolectric and compares the exact
 * callback sequence that a shared Recorder captures through a proxy listener. The helper loads
 * with an ad unit id in server extras, idles, shows and idles again. The last test sends two bad
 * requests to one adapter and expects the same error for each.
 */
package com.yandex.mobile.ads.mediation.rewarded;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.mediation.google.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdaptersTest {
    private final Recorder recorder = new Recorder();
    private final Activity activity = Recorder.activity();

    private void loadsShowsRewardsAndDismisses(MediatedRewardedAdapter adapter) {
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class), Map.of(),
                Map.of("ad_unit_id", "unit-2"));
        Recorder.idle();
        adapter.showRewardedAd(activity);
        Recorder.idle();
        // The reward event is expected with a null argument, and it must come after the impression
        // and before dismissal.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded:null",
                "onRewardedAdDismissed"), recorder.events);
    }

    @Test
    public void adMobLoadsShowsRewardsAndDismisses() {
        loadsShowsRewardsAndDismisses(new AdMobRewardedAdapter());
    }

    @Test
    public void adManagerLoadsShowsRewardsAndDismisses() {
        loadsShowsRewardsAndDismisses(new AdManagerRewardedAdapter());
    }

    @Test
    public void aMissingAdUnitIdOrANonActivityContextIsRejected() {
        AdManagerRewardedAdapter adapter = new AdManagerRewardedAdapter();
        MediatedRewardedAdapterListener listener = recorder.listener(MediatedRewardedAdapterListener.class);
        adapter.loadRewardedAd(activity, listener, Map.of(), Map.of());
        // The first call has no ad_unit_id, and this one passes the Application instead of an
        // Activity; each is expected to fail with code 1.
        adapter.loadRewardedAd(activity.getApplication(), listener, Map.of(), Map.of("ad_unit_id", "unit-2"));
        Recorder.idle();
        String error = "onRewardedAdFailedToLoad:MediatedAdRequestError(code=1, description=Invalid ad request parameters)";
        assertEquals(List.of(error, error), recorder.events);
    }
}
