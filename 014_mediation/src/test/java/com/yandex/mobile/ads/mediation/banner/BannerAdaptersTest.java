/*
 * Runs both Google banner adapters through load, attach and click under Robolectric and checks the
 * host callbacks, then checks which extras a banner load rejects. Each load idles the main looper,
 * so its callbacks land in the Recorder before the assertions run.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.google.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdaptersTest {
    private final Recorder recorder = new Recorder();
    private final Activity activity = Recorder.activity();

    private void load(MediatedBannerAdapter adapter, Map<String, Object> localExtras, Map<String, String> serverExtras) {
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), localExtras, serverExtras);
        Recorder.idle();
    }

    private void loadsAndCountsTheImpressionOnScreen(MediatedBannerAdapter adapter, String viewClass) {
        load(adapter, Map.of(), Map.of("ad_unit_id", "unit-4", "width", "320", "height", "50"));
        // The loaded banner view is the argument of onAdLoaded, the last callback the Recorder has
        // seen at this point.
        View view = (View) recorder.lastArgument;
        assertEquals(viewClass, view.getClass().getSimpleName());
        // The view goes on screen before the looper idles, so the impression comes after
        // onAdLoaded and before the click callbacks, as the sublist check expects.
        activity.setContentView(view);
        Recorder.idle();
        view.performClick();
        assertTrue(recorder.events.get(0).startsWith("onAdLoaded:"));
        assertEquals(List.of("onAdImpression", "onAdClicked", "onAdLeftApplication"), recorder.events.subList(1, 4));
    }

    @Test
    public void adMobLoadsAnAdViewThatCountsItsImpressionAndClicks() {
        loadsAndCountsTheImpressionOnScreen(new AdMobBannerAdapter(), "AdView");
    }

    @Test
    public void adManagerLoadsAnAdManagerAdView() {
        loadsAndCountsTheImpressionOnScreen(new AdManagerBannerAdapter(), "AdManagerAdView");
    }

    @Test
    public void aMissingAdUnitIdOrASizeBeyondTheScreenIsRejectedAndLocalSizesCount() {
        AdMobBannerAdapter adapter = new AdMobBannerAdapter();
        // There are three loads. The one with no ad unit id fails, and the one with a width of
        // 100000, beyond the screen, fails. The one with width and height taken from local extras
        // instead of server extras loads. So the first two events are errors and the third is
        // onAdLoaded.
        load(adapter, Map.of(), Map.of("width", "320", "height", "50"));
        load(adapter, Map.of(), Map.of("ad_unit_id", "unit-4", "width", "100000", "height", "50"));
        load(adapter, Map.of("width", 320, "height", 50), Map.of("ad_unit_id", "unit-4"));
        String error = "onAdFailedToLoad:MediatedAdRequestError(code=1, description=Invalid ad request parameters)";
        assertEquals(List.of(error, error), recorder.events.subList(0, 2));
        assertTrue(recorder.events.get(2).startsWith("onAdLoaded:"));
    }
}
