/*
 * Drives the native adapter end to end. A load hands the ad back through the listener. Binding
 * places an SDK NativeAdView beside the host views, and a click flows back as clicked and
 * left-application events. The AdChoices corner from server extras becomes that view's gravity
 * inside a FrameLayout. A host ad view that is not a FrameLayout is wrapped in an AdMobWrapperView
 * at its own place in the parent, and is put back on unbind.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.yandex.mobile.ads.mediation.base.Recorder;
import com.yandex.mobile.ads.mediation.nativeads.wrapper.AdMobWrapperView;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobNativeAdapterTest {
    private final Recorder recorder = new Recorder();
    private final Activity activity = Recorder.activity();

    /**
     * Returns the first argument of the latest listener call. After the idle that is the loaded
     * ad; if loading failed, it would be whatever came last instead.
     */
    private MediatedNativeAd load(Map<String, String> serverExtras) {
        new AdMobNativeAdapter().loadAd(activity, recorder.listener(MediatedNativeAdapterListener.class), Map.of(), serverExtras);
        Recorder.idle();
        return (MediatedNativeAd) recorder.lastArgument;
    }

    @Test
    public void loadsAnAppInstallAdThatBindsAndCountsClicks() {
        MediatedNativeAd ad = load(Map.of("ad_unit_id", "ca-app-pub-1/4", "ad_choices", "bottom_left"));
        // The expected title carries the ad unit id, which confirms that the id from server extras
        // reached the load.
        assertEquals("Ad for ca-app-pub-1/4", ad.getMediatedNativeAdAssets().getTitle());
        FrameLayout adView = new FrameLayout(activity);
        TextView callToAction = new TextView(activity);
        adView.addView(callToAction);
        activity.setContentView(adView);
        ad.bindNativeAd(new NativeAdViewBinder.Builder(adView).setCallToActionView(callToAction)
                .setMediaView(new MediaView(activity)).build());
        Recorder.idle();
        callToAction.performClick();
        assertEquals(List.of("onAppInstallAdLoaded:" + ad, "onAdImpression", "onAdClicked", "onAdLeftApplication"),
                recorder.events);
        // Binding adds the NativeAdView as the FrameLayout's second child, after the
        // call-to-action view. The name "bottom_left" has become BOTTOM | LEFT gravity on its
        // layout params.
        NativeAdView nativeAdView = (NativeAdView) adView.getChildAt(1);
        assertEquals(android.view.Gravity.BOTTOM | android.view.Gravity.LEFT,
                ((FrameLayout.LayoutParams) nativeAdView.getLayoutParams()).gravity);
    }

    @Test
    public void anAdViewOtherThanAFrameLayoutIsWrappedAndGivenBack() {
        MediatedNativeAd ad = load(Map.of("ad_unit_id", "ca-app-pub-1/4"));
        LinearLayout root = new LinearLayout(activity);
        View adView = new LinearLayout(activity);
        root.addView(new View(activity));
        root.addView(adView);
        activity.setContentView(root);
        NativeAdViewBinder binder = new NativeAdViewBinder.Builder(adView).build();
        ad.bindNativeAd(binder);
        // The wrapper takes the ad view's index 1 in root, and the ad view sits one level deeper,
        // as the first child of the wrapper's first child.
        ViewGroup wrapper = (ViewGroup) root.getChildAt(1);
        assertTrue(wrapper instanceof AdMobWrapperView);
        assertSame(adView, ((ViewGroup) wrapper.getChildAt(0)).getChildAt(0));
        ad.unbindNativeAd(binder);
        // Unbinding puts the original view back at the same index.
        assertSame(adView, root.getChildAt(1));
    }

    @Test
    public void aMissingAdUnitIdIsRejected() {
        // No idle runs here: the rejection is reported synchronously inside loadAd.
        new AdMobNativeAdapter().loadAd(activity, recorder.listener(MediatedNativeAdapterListener.class), Map.of(), Map.of());
        assertEquals(List.of("onAdFailedToLoad:AdRequestError(code=2, description=Invalid ad request parameters)"),
                recorder.events);
    }
}
