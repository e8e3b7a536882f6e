/*
 * Robolectric tests that run each myTarget adapter format through one Calls recorder. They cover
 * banner load, display and click; interstitial and rewarded load and show; native bind and unbind;
 * bidder tokens; and the failures for a missing slot id and a no-fill. Each load and show is
 * followed by idling the main looper so posted callbacks arrive, and each test compares the
 * recorded call texts in order.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.mobile.ads.mediation.banner.MyTargetBannerAdapter;
import com.yandex.mobile.ads.mediation.interstitial.MyTargetInterstitialAdapter;
import com.yandex.mobile.ads.mediation.nativeads.MyTargetNativeAdapter;
import com.yandex.mobile.ads.mediation.rewarded.MyTargetRewardedAdapter;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTargetAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Calls calls = new Calls();
    /**
     * Slot id 12345 in the server extras, shared by the successful loads.
     */
    private static final Map<String, String> SLOT = Map.of("slot_id", "12345");

    private void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    @Test
    public void loadsBannerThatCountsImpressionOnScreenAndClicks() {
        MyTargetBannerAdapter adapter = new MyTargetBannerAdapter();
        adapter.loadBanner(activity, calls.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), SLOT);
        idle();
        // The banner view is the first argument of onAdLoaded. Adding it to the content view puts
        // it on screen, and the expected impression follows from that.
        View banner = (View) calls.arg("onAdLoaded");
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(banner);
        banner.performClick();
        // The slot id is reported back as the ad unit id of the adapter's ad object.
        assertEquals("12345", adapter.getAdObject().getInfo().getAdUnitId());
        assertEquals(List.of("onAdLoaded(" + banner + ")", "onAdImpression", "onAdClicked", "onAdLeftApplication"), calls.calls);
    }

    @Test
    public void loadsAndShowsInterstitialAndSetsAgeRestrictionFromItsOwnExtra() {
        MyTargetInterstitialAdapter adapter = new MyTargetInterstitialAdapter();
        // The local extras set consent to true and age restriction to false; both reappear in the
        // token checked below.
        adapter.loadInterstitial(activity, calls.listener(MediatedInterstitialAdapterListener.class),
                Map.of("user_consent", true, "age_restricted_user", false), SLOT);
        idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial(activity);
        idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), calls.calls);
        // A token request with no extras at all; its result is read without idling the looper.
        adapter.loadBidderToken(activity, Map.of(), calls.listener(MediatedBidderTokenLoadListener.class));
        String token = (String) calls.arg("onBidderTokenLoaded");
        // The token is Base64 without line wraps. Its decoded text ends with the consent and age
        // flags from the load's local extras, since this request passed none.
        assertTrue(new String(Base64.decode(token, Base64.NO_WRAP)).endsWith("|consent=true|ageRestricted=false"));
    }

    @Test
    public void loadsAndShowsRewardedAdWithReward() {
        MyTargetRewardedAdapter adapter = new MyTargetRewardedAdapter();
        adapter.loadRewardedAd(activity, calls.listener(MediatedRewardedAdapterListener.class), Map.of(), SLOT);
        idle();
        adapter.showRewardedAd(activity);
        idle();
        // The reward argument is recorded as null.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded(null)", "onRewardedAdDismissed"), calls.calls);
    }

    @Test
    public void loadsBindsAndUnbindsNativeAd() {
        // A context_tags list goes in the local extras; the load reports an app-install ad, read
        // back as the first argument of onAppInstallAdLoaded.
        new MyTargetNativeAdapter().loadAd(activity, calls.listener(MediatedNativeAdapterListener.class), Map.of("context_tags", List.of("a")), SLOT);
        idle();
        MediatedNativeAd ad = (MediatedNativeAd) calls.arg("onAppInstallAdLoaded");
        assertEquals("Apps, Games", ad.getMediatedNativeAdAssets().getDomain());
        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        CustomizableMediaView media = new CustomizableMediaView(activity);
        root.addView(title);
        root.addView(media);
        // The provider names the title and media views inside root for the ad to bind.
        MediatedNativeAdViewProvider provider = new MediatedNativeAdViewProvider.Builder(root).setTitleView(title).setMediaView(media).build();
        ad.bindNativeAd(provider);
        // Binding puts one child into the media view; the unbind checked below leaves it empty.
        assertEquals(1, media.getChildCount());
        title.performClick();
        ad.unbindNativeAd(provider);
        assertEquals(0, media.getChildCount());
        // subList skips the load callback; binding plus the title click yield impression, click
        // and left-application, in that order.
        assertEquals(List.of("onAdImpression", "onAdClicked", "onAdLeftApplication"), calls.calls.subList(1, calls.calls.size()));
    }

    @Test
    public void bannerTokenNeedsASizeThatFits() {
        MyTargetBannerAdapter adapter = new MyTargetBannerAdapter();
        // A 320x250 server space records a call whose last argument is the 300x250 banner size; a
        // width without a height fails with invalid parameters.
        adapter.loadBidderToken(activity, Map.of("width", "320", "height", "250"), calls.listener(MediatedBidderTokenLoadListener.class));
        adapter.loadBidderToken(activity, Map.of("width", "320"), calls.listener(MediatedBidderTokenLoadListener.class));
        assertTrue(calls.calls.get(0).endsWith(", MediatedBannerSize(300x250))"));
        assertEquals("onBidderTokenFailedToLoad(Invalid ad request parameters)", calls.calls.get(1));
    }

    @Test
    public void missingSlotIdIsInvalidRequestAndNoFillKeepsSdkReason() {
        // Empty extras fail the native load with code 2 and the invalid-parameters text. Slot "0"
        // reaches the SDK, whose no-fill reason "slot id is not set" is kept with code 4.
        new MyTargetNativeAdapter().loadAd(activity, calls.listener(MediatedNativeAdapterListener.class), Map.of(), Map.of());
        new MyTargetRewardedAdapter().loadRewardedAd(activity, calls.listener(MediatedRewardedAdapterListener.class), Map.of(), Map.of("slot_id", "0"));
        idle();
        assertEquals(List.of("onAdFailedToLoad(MediatedAdRequestError(code=2, description=Invalid ad request parameters))",
                "onRewardedAdFailedToLoad(MediatedAdRequestError(code=4, description=slot id is not set))"), calls.calls);
    }
}
