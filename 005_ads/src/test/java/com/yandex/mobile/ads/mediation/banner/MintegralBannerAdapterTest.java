/*
 * Tests the Mintegral banner adapter and its data parser under Robolectric, recording callbacks
 * with Recorder. A banner loads, then counts an impression only once its view is attached to the
 * activity. The bidder token carries a buyer-uid prefix. Loads that lack a unit id or ask for a
 * size wider than the screen fail, and a composite id overrides the four separate ids.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MintegralIdentifiers;
import com.yandex.mobile.ads.mediation.base.MintegralMediationDataParser;
import com.yandex.mobile.ads.mediation.base.Recorder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MintegralBannerAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    /**
     * Builds the four required Mintegral ids, then applies extra key-value pairs from the varargs,
     * read two at a time. For example, ids("width", "320") adds width, and a repeated key such as
     * "unit_id" replaces the default.
     */
    private static Map<String, String> ids(String... more) {
        Map<String, String> map = new HashMap<>(Map.of("app_id", "a1", "app_key", "k1", "placement_id", "p1", "unit_id", "u1"));
        for (int i = 0; i < more.length; i += 2) map.put(more[i], more[i + 1]);
        return map;
    }

    @Test
    public void bannerLoadsAndCountsAnImpressionOnceAttached() throws Exception {
        new MintegralBannerAdapter().loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of(), ids("width", "320", "height", "50"));
        // Drains the main looper repeatedly until the first callback arrives.
        recorder.settle(() -> !recorder.events.isEmpty());
        assertTrue(recorder.events.get(0).startsWith("onAdLoaded"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The banner view was recorded as the load callback's argument; attaching it to the
        // activity's content view is what leads to the impression.
        container.addView((View) recorder.arguments.get(0));
        recorder.settle(() -> recorder.events.size() == 2);
        assertEquals("onAdImpression", recorder.events.get(1));
    }

    @Test
    public void bannerTokenIsTheBuyerUid() {
        new MintegralBannerAdapter().loadBidderToken(activity, Map.of(), recorder.listener(MediatedBidderTokenLoadListener.class));
        // The events list is the assertion message, so a failure shows everything that was
        // recorded.
        assertTrue(recorder.events.toString(), recorder.events.get(0).startsWith("onBidderTokenLoaded:mbridge-buyer-"));
    }

    @Test
    public void aMissingUnitIdOrAServerSizeTooBigForTheScreenIsRefused() {
        Map<String, String> noUnit = ids();
        noUnit.remove("unit_id");
        MintegralBannerAdapter adapter = new MintegralBannerAdapter();
        // The size comes only from local parameters here, and the missing unit_id alone makes the
        // request invalid.
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), noUnit);
        // All ids are present, but a server width of 5000 is too big for the screen, so this load
        // is refused as well.
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), ids("width", "5000", "height", "50"));
        String invalid = "onAdFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)";
        // No looper drain runs before this check, so both failures are delivered during the
        // loadBanner calls themselves.
        assertEquals(List.of(invalid, invalid), recorder.events);
    }

    @Test
    public void compositeIdReplacesAllFourIdsAndABlankPartGivesNone() {
        // composite_id splits on "/" into app id, app key, placement id and unit id, and replaces
        // the separate ids, including the blank unit_id.
        MintegralIdentifiers parsed = new MintegralMediationDataParser(Map.of(), ids("unit_id", " ", "composite_id", "a/k/p/u")).parseMintegralIdentifiers();
        assertEquals(new MintegralIdentifiers("a", "k", "p", "u"), parsed);
        // A blank part in the composite id makes the whole parse return null instead of a partial
        // result.
        assertNull(new MintegralMediationDataParser(Map.of(), Map.of("composite_id", "a/ /p/u")).parseMintegralIdentifiers());
    }
}
