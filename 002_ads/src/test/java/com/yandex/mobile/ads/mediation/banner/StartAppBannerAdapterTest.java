/*
 * Tests the banner adapter. A loaded banner reports its impression once it is added to the screen,
 * then reports clicks. The size comes from local extras; server width and height take over only
 * when the local size can hold them, and a size wider than the screen is refused. All loads share
 * one Calls recorder, so each load appends to the same lists.
 */
package com.yandex.mobile.ads.mediation.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.yandex.mobile.ads.mediation.base.Calls;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppBannerAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    private void load(Map<String, Object> local, Map<String, String> server) {
        new StartAppBannerAdapter().loadBanner(activity, calls.listener(MediatedBannerAdapterListener.class), local, server);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsBannerThatReportsImpressionOnScreenAndClicks() {
        // A single composite_id supplies the ids here, while the size test passes account_id and
        // app_id separately; both forms lead to a load.
        load(Map.of("width", 320, "height", 50), Map.of("composite_id", "acct/app/home"));
        View banner = (View) calls.arg("onAdLoaded");
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(banner);
        banner.performClick();
        assertEquals(List.of("onAdLoaded(" + banner + ")", "onAdImpression", "onAdClicked", "onAdLeftApplication"), calls.calls);
    }

    @Test
    public void serverSizeUsedOnlyWhenLocalSizeHoldsItAndSizeMustFitScreen() {
        // Server width 320 exceeds local width 300, so the local size cannot hold it and the
        // banner keeps width 300.
        load(Map.of("width", 300, "height", 250), Map.of("account_id", "a", "app_id", "b", "width", "320", "height", "50"));
        // Local 5000x50 holds 320x50, so the server size is used, and it fits the screen where
        // 5000 would not.
        load(Map.of("width", 5000, "height", 50), Map.of("account_id", "a", "app_id", "b", "width", "320", "height", "50"));
        // With no server size the local width of 5000 exceeds the screen, so the load fails with
        // code 2.
        load(Map.of("width", 5000, "height", 50), Map.of("account_id", "a", "app_id", "b"));
        assertEquals(3, calls.calls.size());
        // Each load makes exactly one call, so the firstArgs indexes follow the load order, and
        // the minimum width shows the chosen size.
        assertEquals(300, ((View) calls.firstArgs.get(0)).getMinimumWidth());
        assertEquals(320, ((View) calls.firstArgs.get(1)).getMinimumWidth());
        assertEquals("onAdFailedToLoad(AdRequestError(code=2, description=Invalid ad request parameters))", calls.calls.get(2));
    }
}
