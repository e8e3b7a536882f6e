/*
 * Checks under Robolectric that the Unity Ads banner adapter loads a banner from a game id, a
 * placement id and a size, and reports an impression once the view it handed over is attached to a
 * window.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.unityads.Recorder;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsBannerAdapterTest {
    private final Recorder recorder = new Recorder();
    private final UnityAdsBannerAdapter adapter = new UnityAdsBannerAdapter();

    @Before
    public void setUp() throws Exception {
        // Clears UnityAds' static started flag and the initializer's in-flight flag, so the load
        // below has to start the SDK.
        Recorder.resetSdk();
    }

    @Test
    public void loadsABannerThatReportsItsImpressionOnceShown() {
        Activity activity = Recorder.activity();
        // The load is asked for with an empty first map, and game id, placement id and a 320 by 50
        // size in the second.
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of(),
                Map.of("game_id", "g1", "placement_id", "banner1", "width", "320", "height", "50"));
        Recorder.idle();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // The last recorded callback before attaching is onAdLoaded, so its first argument is the
        // banner view.
        container.addView((View) recorder.lastArgument);
        // onAdLoaded carries the view and is recorded as "onAdLoaded:<view>", so only the part
        // before the colon is compared.
        assertEquals("onAdLoaded", recorder.events.get(0).split(":")[0]);
        assertEquals("onAdImpression", recorder.events.get(1));
        assertEquals("banner1", adapter.getAdObject().getInfo().getAdUnitId());
    }
}
