/*
 * Loads native ads through the AdMob and Ad Manager adapters under Robolectric and binds them to
 * host views. It checks the assets, the callbacks, and where the NativeAdView and MediaView end
 * up. It also checks the wrap-and-restore path for an ad view that is not a FrameLayout. The load
 * helper returns the ad the listener received, or null when the load failed.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.mobile.ads.mediation.google.Recorder;
import com.yandex.mobile.ads.mediation.google.VisibilityFixFrameLayout;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdaptersTest {
    private final Recorder recorder = new Recorder();
    private final Activity activity = Recorder.activity();

    private MediatedNativeAd load(MediatedNativeAdapter adapter, Map<String, String> serverExtras) {
        adapter.loadAd(activity, recorder.listener(MediatedNativeAdapterListener.class), Map.of(), serverExtras);
        Recorder.idle();
        // The last callback argument is the ad only after a successful load; on failure it is an
        // error object, so null is returned.
        return recorder.lastArgument instanceof MediatedNativeAd ? (MediatedNativeAd) recorder.lastArgument : null;
    }

    private void loadsBindsAndCountsClicks(MediatedNativeAdapter adapter) {
        // The "bottom_left" ad choices extra comes back as the gravity of the NativeAdView,
        // checked below as BOTTOM | LEFT.
        MediatedNativeAd ad = load(adapter, Map.of("ad_unit_id", "unit-5", "ad_choices", "bottom_left"));
        assertEquals("Ad for unit-5", ad.getMediatedNativeAdAssets().getTitle());
        assertEquals("unit-5", adapter.getAdObject().getInfo().getAdUnitId());
        FrameLayout adView = new FrameLayout(activity);
        TextView callToAction = new TextView(activity);
        CustomizableMediaView mediaView = new CustomizableMediaView(activity);
        adView.addView(callToAction);
        adView.addView(mediaView);
        activity.setContentView(adView);
        ad.bindNativeAd(new MediatedNativeAdViewProvider.Builder(adView).setCallToActionView(callToAction)
                .setMediaView(mediaView).build());
        Recorder.idle();
        callToAction.performClick();
        // onAppInstallAdLoaded means the test ad carries a nonzero star rating. The click on the
        // call-to-action view counts because bindNativeAd registers that view with the
        // NativeAdView.
        assertEquals(List.of("onAppInstallAdLoaded:" + ad, "onAdImpression", "onAdClicked", "onAdLeftApplication"),
                recorder.events);
        // The ad view held two children, so the NativeAdView that bindNativeAd lays over them is
        // the third, at index 2.
        NativeAdView nativeAdView = (NativeAdView) adView.getChildAt(2);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, ((FrameLayout.LayoutParams) nativeAdView.getLayoutParams()).gravity);
        // The host media view's first child is the aspect-ratio container, and that container's
        // first child is the MediaView the NativeAdView uses.
        assertSame(nativeAdView.getMediaView(), ((ViewGroup) mediaView.getChildAt(0)).getChildAt(0));
    }

    @Test
    public void adMobLoadsAnAdThatBindsAndCountsClicks() {
        loadsBindsAndCountsClicks(new AdMobNativeAdapter());
    }

    @Test
    public void adManagerLoadsAnAdThatBindsAndCountsClicks() {
        loadsBindsAndCountsClicks(new AdManagerNativeAdapter());
    }

    @Test
    public void anAdViewOtherThanAFrameLayoutIsWrappedAndGivenBack() {
        MediatedNativeAd ad = load(new AdMobNativeAdapter(), Map.of("ad_unit_id", "unit-5"));
        LinearLayout root = new LinearLayout(activity);
        View adView = new LinearLayout(activity);
        root.addView(new View(activity));
        root.addView(adView);
        activity.setContentView(root);
        MediatedNativeAdViewProvider viewProvider = new MediatedNativeAdViewProvider.Builder(adView).build();
        ad.bindNativeAd(viewProvider);
        // A LinearLayout is not a FrameLayout, so bindNativeAd moves it into the NativeAdView
        // inside a VisibilityFixFrameLayout placed at the same index, 1.
        ViewGroup wrapper = (ViewGroup) root.getChildAt(1);
        assertTrue(wrapper instanceof VisibilityFixFrameLayout);
        assertSame(adView, ((ViewGroup) wrapper.getChildAt(0)).getChildAt(0));
        // Unbinding puts the ad view back at index 1 and drops the wrapper, leaving root with its
        // two original children.
        ad.unbindNativeAd(viewProvider);
        assertSame(adView, root.getChildAt(1));
        assertEquals(2, root.getChildCount());
    }

    @Test
    public void aMissingAdUnitIdIsRejected() {
        load(new AdManagerNativeAdapter(), Map.of());
        assertEquals(List.of("onAdFailedToLoad:MediatedAdRequestError(code=1, description=Invalid ad request parameters)"),
                recorder.events);
    }
}
