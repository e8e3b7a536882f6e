/*
 * Tests the banner adapter and its size selector. A loaded banner reports clicks until the adapter
 * is invalidated. A load lacking the slot id or the local size fails at once with code 2. The
 * selector picks a fixed size on an exact match and an adaptive size for heights of at least 50.
 * It picks nothing when the height is under 50 or the width exceeds the screen.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.my.target.ads.MyTargetView;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.base.Calls;
import com.yandex.mobile.ads.mediation.base.MediatedRequestParams;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetBannerAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    @Test
    public void loadsBannerThatReportsClicks() {
        MyTargetBannerAdapter adapter = new MyTargetBannerAdapter();
        adapter.loadBanner(activity, calls.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), Map.of("slot_id", "12345"));
        shadowOf(Looper.getMainLooper()).idle();
        View banner = (View) calls.arg("onAdLoaded");
        banner.performClick();
        // After invalidation the second click adds no events, so the list ends with the first
        // click's pair.
        adapter.onInvalidate();
        banner.performClick();
        assertEquals(List.of("onAdLoaded(" + banner + ")", "onAdClicked", "onAdLeftApplication"), calls.calls);
    }

    @Test
    public void missingSlotIdOrSizeIsInvalidRequest() {
        MyTargetBannerAdapter adapter = new MyTargetBannerAdapter();
        adapter.loadBanner(activity, calls.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), Map.of());
        adapter.loadBanner(activity, calls.listener(MediatedBannerAdapterListener.class), Map.of(), Map.of("slot_id", "12345"));
        String invalid = "onAdFailedToLoad(AdRequestError(code=2, description=Invalid ad request parameters))";
        // Both failures are synchronous, since no looper idle runs before this check.
        assertEquals(List.of(invalid, invalid), calls.calls);
    }

    @Test
    public void sizeIsFixedWhenExactAdaptiveFromHeight50AndMustFitScreen() {
        assertSame(MyTargetView.AdSize.ADSIZE_300x250, size(Map.of("width", 300, "height", 250), Map.of()));
        // Server size 320x50 fits inside local 320x100 and is used, giving the fixed 320x50 size.
        assertSame(MyTargetView.AdSize.ADSIZE_320x50, size(Map.of("width", 320, "height", 100), Map.of("width", "320", "height", "50")));
        // Height 49 is below the minimum of 50, so no size is chosen.
        assertNull(size(Map.of("width", 300, "height", 49), Map.of()));
        // A width of 728 is wider than the default Robolectric screen, so no size fits even though
        // the height is allowed.
        assertNull(size(Map.of("width", 728, "height", 90), Map.of()));
        // 310x60 matches no fixed size but has a height of at least 50, so an adaptive size is
        // built that is not the 320x50 constant.
        MyTargetView.AdSize adaptive = size(Map.of("width", 310, "height", 60), Map.of());
        assertNotNull(adaptive);
        assertNotSame(MyTargetView.AdSize.ADSIZE_320x50, adaptive);
    }

    /**
     * Calls the selector directly, with no load, wrapping both maps in MediatedRequestParams.
     */
    private MyTargetView.AdSize size(Map<String, Object> local, Map<String, String> server) {
        return new MyTargetAdSizeSelector().selectSize(activity, new MediatedRequestParams(local, server));
    }
}
