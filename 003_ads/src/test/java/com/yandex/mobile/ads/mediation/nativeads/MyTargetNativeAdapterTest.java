/*
 * Exercises the MyTarget native adapter. One test loads an ad, checks its assets, binds it to a
 * view tree and unbinds it; the other requests a bidder token that arrives off the main thread.
 * Both record callbacks through the Calls field, and JUnit builds a fresh instance per test, so
 * each test sees only its own calls.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.yandex.mobile.ads.mediation.base.Calls;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetNativeAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();

    @Test
    public void loadsBindsAndUnbindsNativeAd() {
        new MyTargetNativeAdapter().loadAd(activity, calls.listener(MediatedNativeAdapterListener.class), Map.of(), Map.of("slot_id", "12345"));
        shadowOf(Looper.getMainLooper()).idle();
        // The loaded ad is the argument recorded with the onAppInstallAdLoaded call.
        MediatedNativeAd ad = (MediatedNativeAd) calls.arg("onAppInstallAdLoaded");
        MediatedNativeAdAssets assets = ad.getMediatedNativeAdAssets();
        assertEquals("Apps, Games", assets.getDomain());
        assertEquals("120", assets.getReviewCount());
        assertEquals(64, assets.getIcon().getWidth());

        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        MediaView media = new MediaView(activity);
        root.addView(title);
        root.addView(media);
        // Only a title and a media view are bound; the title is the view clicked below.
        NativeAdViewBinder binder = new NativeAdViewBinder.Builder(root).setTitleView(title).setMediaView(media).build();
        ad.bindNativeAd(binder);
        // Binding puts exactly one child into the MediaView, and unbinding removes it again.
        assertEquals(1, media.getChildCount());
        title.performClick();
        ad.unbindNativeAd(binder);
        assertEquals(0, media.getChildCount());
        // Index 0 is the load callback, so only the callbacks raised by binding, clicking and
        // unbinding are compared here.
        assertEquals(List.of("onAdImpression", "onAdClicked", "onAdLeftApplication"), calls.calls.subList(1, calls.calls.size()));
    }

    @Test
    public void bidderTokenIsDeliveredFromWorkerThread() throws Exception {
        new MyTargetNativeAdapter().loadBidderToken(activity, Map.of(), calls.listener(MediatedBidderTokenLoadListener.class));
        // Polls for up to about two seconds, 100 tries of 20 ms, because the token comes from
        // another thread rather than from the main looper.
        for (int i = 0; i < 100 && calls.calls.isEmpty(); i++) Thread.sleep(20);
        assertTrue(calls.calls.get(0).startsWith("onBidderTokenLoaded("));
        // A call longer than the bare "onBidderTokenLoaded()" shows the token string is not empty.
        assertTrue(calls.calls.get(0).length() > "onBidderTokenLoaded()".length());
    }
}
