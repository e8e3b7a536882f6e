/*
 * Tests the Pangle interstitial adapter under Robolectric with a hand-written listener that logs
 * each callback as a short string, including the error code and description on failure. It covers
 * a full load, show and dismiss, a bidder token request, and two refused loads. Each test gets a
 * fresh adapter and event list, since JUnit creates a new instance per test.
 */
package com.yandex.mobile.ads.mediation.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PangleInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final PangleInterstitialAdapter adapter = new PangleInterstitialAdapter();
    /**
     * Every callback appends one entry, so the event list shows both the order and the count of
     * callbacks.
     */
    private final MediatedInterstitialAdapterListener listener = new MediatedInterstitialAdapterListener() {
        @Override public void onInterstitialLoaded() { events.add("loaded"); }
        @Override public void onInterstitialFailedToLoad(AdRequestError error) { events.add("failed " + error.getCode() + " " + error.getDescription()); }
        @Override public void onInterstitialShown() { events.add("shown"); }
        @Override public void onInterstitialDismissed() { events.add("dismissed"); }
        @Override public void onInterstitialClicked() { events.add("clicked"); }
        @Override public void onInterstitialLeftApplication() { events.add("left"); }
        @Override public void onAdImpression() { events.add("impression"); }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsShowsAndDismisses() {
        // The composite id supplies app and placement in one value split at the slash; the
        // age_restricted_user flag travels in the local parameters.
        adapter.loadInterstitial(activity, listener, Map.of("age_restricted_user", true), Map.of("composite_id", "app/placement"));
        idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial();
        idle();
        // The exact match shows that no click, leave or impression callbacks occur in this flow.
        assertEquals(List.of("loaded", "shown", "dismissed"), events);
        // The age-restricted flag sets the SDK's child-directed setting to 1.
        assertEquals(1, PAGConfig.getChildDirected());
    }

    @Test
    public void loadsABidderToken() {
        // Both ids come from the map passed to loadBidderToken rather than from a composite id.
        adapter.loadBidderToken(activity, Map.of("app_id", "app", "placement_id", "placement"), new MediatedBidderTokenLoadListener() {
            @Override public void onBidderTokenLoaded(String token) { events.add("token " + token); }
            @Override public void onBidderTokenFailedToLoad(String reason) { events.add("token failed " + reason); }
        });
        idle();
        // Exactly one callback arrives after the drain, and it must be the success one.
        assertEquals(events.toString(), 1, events.size());
        assertTrue(events.toString(), events.get(0).startsWith("token pag-token-app"));
    }

    @Test
    public void rejectsAMissingPlacementAndANonActivityContext() {
        // A composite id with a blank placement part is refused as invalid, even though app_id is
        // given separately.
        adapter.loadInterstitial(activity, listener, Map.of(), Map.of("app_id", "app", "composite_id", "app/ "));
        // An Application context is refused for fullscreen ads with a Pangle-specific description,
        // even with both ids present.
        adapter.loadInterstitial(activity.getApplication(), listener, Map.of(), Map.of("app_id", "app", "placement_id", "placement"));
        // No looper drain runs before this check, so both failures are delivered during the
        // loadInterstitial calls.
        assertEquals(List.of("failed 2 Invalid ad request parameters",
                "failed 2 Pangle SDK requires an Activity context for fullscreen Ads"), events);
    }
}
