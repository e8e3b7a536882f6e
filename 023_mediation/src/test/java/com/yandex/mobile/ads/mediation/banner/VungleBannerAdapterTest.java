/*
 * Robolectric tests of the Vungle banner adapter with a proxy Recorder as the host listener.
 * Before each test the static SDK init flag is cleared, so every load starts uninitialized.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.base.Recorder;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VungleBannerAdapterTest {
    private final Recorder recorder = new Recorder();
    private final VungleBannerAdapter adapter = new VungleBannerAdapter();

    @Before
    public void setUp() throws Exception {
        // Without this reset a test would find the SDK initialized by an earlier test in the same
        // process.
        Recorder.resetSdk();
    }

    @Test
    public void loadsAViewThatReportsItsImpressionOnceShown() {
        Activity activity = Recorder.activity();
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of(),
                Map.of("app_id", "app1", "placement_id", "pl1", "width", "320", "height", "50"));
        // A single idle of the main looper must be enough for the load answer to be delivered.
        Recorder.idle();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // lastArgument is the first argument of the latest callback, here the view given to
        // onAdLoaded. It is read before adding, before any impression replaces it.
        container.addView((View) recorder.lastArgument);
        // The event text also includes the view's toString, so only the part before the colon is
        // compared.
        assertEquals("onAdLoaded", recorder.events.get(0).split(":")[0]);
        // No idle follows addView, so the impression must be reported while the view is being
        // attached.
        assertEquals("onAdImpression", recorder.events.get(1));
    }

    @Test
    public void aSizeThatFitsNoBannerIsAnInvalidRequest() {
        // 100 by 20 fits no banner size, and the failure arrives synchronously, with no idle.
        adapter.loadBanner(Recorder.activity(), recorder.listener(MediatedBannerAdapterListener.class), Map.of(),
                Map.of("app_id", "app1", "placement_id", "pl1", "width", "100", "height", "20"));
        assertEquals(List.of("onAdFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)"),
                recorder.events);
    }
}
