/*
 * Runs the LevelPlay banner, interstitial, rewarded and native adapters under Robolectric against
 * the IronSource SDK, checking load, show, impression, click and reward callbacks in order. These
 * adapters key on app_key plus placement_name. The prefetch tests show that a prefetch followed by
 * a load delivers the prefetched ad with exactly one load callback. The final test shows that
 * instance_id cannot stand in for a missing placement.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ironsource.mediationsdk.IronSource;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.prefetch.MediatedAdapterPrefetchListener;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdViewProvider;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.monetization.ads.nativeads.CustomizableMediaView;
import com.yandex.mobile.ads.mediation.banner.LevelPlayBannerAdapter;
import com.yandex.mobile.ads.mediation.interstitial.LevelPlayInterstitialAdapter;
import com.yandex.mobile.ads.mediation.nativeads.LevelPlayNativeAdapter;
import com.yandex.mobile.ads.mediation.rewarded.LevelPlayRewardedAdapter;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPlayAdaptersTest {
    /**
     * These are the server ids shared by most tests. LevelPlay adapters need the placement name
     * here, not an instance id, as aMissingPlacementFailsWithTheParameterError shows.
     */
    private static final Map<String, String> IDS = Map.of("app_key", "key", "placement_name", "main");
    private final Activity activity = Recorder.activity();
    private final Recorder recorder = new Recorder();
    /**
     * A second recorder keeps prefetch callbacks apart from load callbacks, so each list can be
     * compared whole.
     */
    private final Recorder prefetch = new Recorder();

    @Test
    public void bannerLoads() {
        LevelPlayBannerAdapter adapter = new LevelPlayBannerAdapter();
        // The size comes in local extras as integers here, while the banner prefetch test passes
        // it as strings in server data.
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), IDS);
        Recorder.idle();
        // The loaded view is the IronSource banner layout itself, whose class name appears after
        // the colon.
        assertTrue(recorder.events.toString(), recorder.events.get(0).startsWith("onAdLoaded:com.ironsource.mediationsdk.IronSourceBannerLayout"));
        adapter.onInvalidate();
    }

    @Test
    public void interstitialLoadsAndShowsWithConsentAndAgeAppliedInOrder() {
        LevelPlayInterstitialAdapter adapter = new LevelPlayInterstitialAdapter();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class),
                Map.of("user_consent", true, "age_restricted_user", false), IDS);
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial(activity);
        Recorder.idle();
        // Unlike the demand-only interstitial, onAdImpression is expected between the load and the
        // show.
        assertEquals(List.of("onInterstitialLoaded", "onAdImpression", "onInterstitialShown", "onInterstitialDismissed"),
                recorder.events);
        assertEquals(Boolean.TRUE, IronSource.getConsent());
        // The age flag lands in the SDK metadata is_child_directed, stored as the string false.
        assertEquals("false", IronSource.getMetaData("is_child_directed"));
        adapter.onInvalidate();
    }

    @Test
    public void rewardedLoadsShowsAndRewards() {
        LevelPlayRewardedAdapter adapter = new LevelPlayRewardedAdapter();
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class), Map.of(), IDS);
        Recorder.idle();
        adapter.showRewardedAd(activity);
        Recorder.idle();
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression",
                "onRewarded:MediatedReward(amount=1, type=reward)", "onRewardedAdDismissed"), recorder.events);
        adapter.onInvalidate();
    }

    @Test
    public void nativeLoadsAndBindsSoThatImpressionAndClicksArrive() {
        LevelPlayNativeAdapter adapter = new LevelPlayNativeAdapter();
        adapter.loadAd(activity, recorder.listener(MediatedNativeAdapterListener.class), Map.of(), IDS);
        Recorder.idle();
        MediatedNativeAd ad = (MediatedNativeAd) recorder.lastArgument;
        // The title is expected to carry the placement name main from IDS.
        assertEquals("Native ad: main", ad.getMediatedNativeAdAssets().getTitle());
        LinearLayout root = new LinearLayout(activity);
        TextView callToAction = new TextView(activity);
        root.addView(callToAction);
        // The root is made the activity's content before binding, so the bound views are attached
        // to a window.
        activity.setContentView(root);
        MediatedNativeAdViewProvider views = new MediatedNativeAdViewProvider.Builder(root).setTitleView(new TextView(activity))
                .setCallToActionView(callToAction).setIconView(new ImageView(activity))
                .setMediaView(new CustomizableMediaView(activity)).build();
        ad.bindNativeAd(views);
        Recorder.idle();
        // Clicking the call-to-action view must produce onAdClicked followed by
        // onAdLeftApplication.
        callToAction.performClick();
        ad.unbindNativeAd(views);
        assertEquals(List.of("onAdImpression", "onAdClicked", "onAdLeftApplication"),
                recorder.events.subList(1, recorder.events.size()));
        adapter.onInvalidate();
    }

    @Test
    public void interstitialPrefetchThenLoadDeliversThePrefetchedAd() {
        LevelPlayInterstitialAdapter adapter = new LevelPlayInterstitialAdapter();
        adapter.prefetchAd(activity, IDS, prefetch.listener(MediatedAdapterPrefetchListener.class));
        Recorder.idle();
        // The prefetch result is expected on the prefetch listener before any load listener
        // exists.
        assertTrue(prefetch.events.toString(), prefetch.events.get(0).startsWith("onPrefetched:MediatedPrefetchAdapterData"));
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(), IDS);
        Recorder.idle();
        // After the prefetch, the load must yield one onInterstitialLoaded and nothing else.
        assertEquals(List.of("onInterstitialLoaded"), recorder.events);
        adapter.onInvalidate();
    }

    @Test
    public void rewardedPrefetchThenLoadDeliversThePrefetchedAd() {
        LevelPlayRewardedAdapter adapter = new LevelPlayRewardedAdapter();
        adapter.prefetchAd(activity, IDS, prefetch.listener(MediatedAdapterPrefetchListener.class));
        Recorder.idle();
        assertTrue(prefetch.events.toString(), prefetch.events.get(0).startsWith("onPrefetched"));
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class), Map.of(), IDS);
        Recorder.idle();
        assertEquals(List.of("onRewardedAdLoaded"), recorder.events);
        adapter.onInvalidate();
    }

    @Test
    public void bannerPrefetchThenLoadDeliversThePrefetchedAd() {
        LevelPlayBannerAdapter adapter = new LevelPlayBannerAdapter();
        adapter.prefetchAd(activity, Map.of("app_key", "key", "placement_name", "main", "width", "320", "height", "50"),
                prefetch.listener(MediatedAdapterPrefetchListener.class));
        Recorder.idle();
        assertTrue(prefetch.events.toString(), prefetch.events.get(0).startsWith("onPrefetched"));
        // The load runs on a new adapter instance, so the prefetched banner has to come from state
        // outside the adapter that prefetched it.
        LevelPlayBannerAdapter second = new LevelPlayBannerAdapter();
        second.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of("width", 320, "height", 50), IDS);
        Recorder.idle();
        assertTrue(recorder.events.toString(), recorder.events.get(0).startsWith("onAdLoaded"));
        second.onInvalidate();
    }

    @Test
    public void nativePrefetchThenLoadDeliversThePrefetchedAd() {
        LevelPlayNativeAdapter adapter = new LevelPlayNativeAdapter();
        adapter.prefetchAd(activity, IDS, prefetch.listener(MediatedAdapterPrefetchListener.class));
        Recorder.idle();
        assertTrue(prefetch.events.toString(), prefetch.events.get(0).startsWith("onPrefetched"));
        adapter.loadAd(activity, recorder.listener(MediatedNativeAdapterListener.class), Map.of(), IDS);
        // No idle step comes before this check, so the native load callback must be recorded
        // inside loadAd itself.
        assertTrue(recorder.events.toString(), recorder.events.get(0).startsWith("onContentAdLoaded"));
    }

    @Test
    public void aMissingPlacementFailsWithTheParameterError() {
        new LevelPlayRewardedAdapter().loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("app_key", "key", "instance_id", "ignored"));
        // This failure is also checked without an idle step, so it must be reported synchronously.
        assertEquals(List.of("onRewardedAdFailedToLoad:MediatedAdRequestError(code=2, "
                + "description=IronSource SDK requires appKey/instanceId parameter to initialize)"), recorder.events);
    }
}
