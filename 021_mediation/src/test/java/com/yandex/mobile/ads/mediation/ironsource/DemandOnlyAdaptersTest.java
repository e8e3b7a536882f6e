/*
 * Drives the IronSource demand-only banner, interstitial and rewarded adapters under Robolectric
 * and checks the callbacks each one reports, in order. Adapters get their ids either as app_key
 * plus instance_id or as a single slash-separated composite_id. Two tests call the rewarded
 * controller and the interstitial bridge directly, to show that a refused show reaches listeners
 * as a dismissal. The other tests check that an invalidated adapter stops hearing its instance,
 * and that missing ids or sizes fail with code 2.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.yandex.mobile.ads.mediation.banner.IronSourceBannerAdapter;
import com.yandex.mobile.ads.mediation.interstitial.IronSourceInterstitialAdapter;
import com.yandex.mobile.ads.mediation.rewarded.IronSourceRewardedAdapter;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemandOnlyAdaptersTest {
    private final Activity activity = Recorder.activity();
    /**
     * JUnit builds a new test instance for each test method, so every test starts with an empty
     * recorder.
     */
    private final Recorder recorder = new Recorder();

    @Test
    public void bannerLoadsAndReportsTheImpressionOnceOnScreen() {
        IronSourceBannerAdapter adapter = new IronSourceBannerAdapter();
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class), Map.of(),
                Map.of("app_key", "key", "instance_id", "banner1", "width", "320", "height", "50"));
        // The load callback is expected before the view is on screen. Its argument, kept as
        // lastArgument, is the banner view that is added to the container below.
        Recorder.idle();
        assertTrue(recorder.events.toString(), recorder.events.get(0).startsWith("onAdLoaded"));
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // onAdImpression is expected as the second event only once the view is in the activity's
        // content hierarchy.
        container.addView((View) recorder.lastArgument);
        Recorder.idle();
        assertEquals("onAdImpression", recorder.events.get(1));
        assertEquals("banner1", adapter.getAdObject().getInfo().getAdUnitId());
        adapter.onInvalidate();
    }

    @Test
    public void interstitialLoadsShowsAndDismisses() {
        IronSourceInterstitialAdapter adapter = new IronSourceInterstitialAdapter();
        // The load succeeds with composite_id alone and no app_key, which is the fallback form
        // checked in IronSourceRulesTest.
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(),
                Map.of("composite_id", "key/inter1"));
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial(activity);
        Recorder.idle();
        assertEquals(List.of("onInterstitialLoaded", "onInterstitialShown", "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void rewardedLoadsShowsRewardsAndDismisses() {
        IronSourceRewardedAdapter adapter = new IronSourceRewardedAdapter();
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class), Map.of(),
                Map.of("app_key", "key", "instance_id", "rewarded1"));
        Recorder.idle();
        assertTrue(adapter.isLoaded());
        adapter.showRewardedAd(activity);
        Recorder.idle();
        // The demand-only reward is reported as null, unlike the LevelPlay rewarded test, which
        // gets an amount and a type.
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdShown", "onRewarded:null", "onRewardedAdDismissed"),
                recorder.events);
    }

    @Test
    public void aShowTheSdkRefusesIsReportedAsDismissed() {
        RewardedController rewarded = new RewardedController(new ListenerRegistry(), new RewardedEventDispatcher());
        rewarded.addEventListener("r1", new RewardedListener("r1", recorder.listener(MediatedRewardedAdapterListener.class)));
        // Nothing is loaded or shown before this failure callback, so the dismissal has to come
        // from the failure alone.
        rewarded.onRewardedVideoAdShowFailed("r1");
        IronSourceInterstitialBridge interstitial = new IronSourceInterstitialBridge(new ListenerRegistry(), new EventListenerRegistry());
        interstitial.addEventListener("i1", new InterstitialLoadListener("i1",
                recorder.listener(MediatedInterstitialAdapterListener.class)));
        // The bridge reports a failed show through notifyAdClosed, so the event listener records
        // it as a dismissal.
        interstitial.onInterstitialAdShowFailed("i1");
        assertEquals(List.of("onRewardedAdDismissed", "onInterstitialDismissed"), recorder.events);
    }

    @Test
    public void anInvalidatedRewardedAdapterHearsNoMoreLoadsOfItsInstance() {
        IronSourceRewardedAdapter first = new IronSourceRewardedAdapter();
        first.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class), Map.of(),
                Map.of("app_key", "key", "instance_id", "shared"));
        Recorder.idle();
        // Invalidating the first adapter must detach its listener from the shared instance id
        // before the second adapter loads that same id.
        first.onInvalidate();
        Recorder second = new Recorder();
        new IronSourceRewardedAdapter().loadRewardedAd(activity, second.listener(MediatedRewardedAdapterListener.class),
                Map.of(), Map.of("app_key", "key", "instance_id", "shared"));
        Recorder.idle();
        // Each recorder holds exactly one load, so the second load of the shared id reaches only
        // the second adapter's listener.
        assertEquals(List.of("onRewardedAdLoaded"), recorder.events);
        assertEquals(List.of("onRewardedAdLoaded"), second.events);
    }

    @Test
    public void aMissingInstanceIdOrSizeFailsWithTheParameterError() {
        // The interstitial gets an app key but neither instance_id nor composite_id.
        new IronSourceInterstitialAdapter().loadInterstitial(activity,
                recorder.listener(MediatedInterstitialAdapterListener.class), Map.of(), Map.of("app_key", "key"));
        // The banner has its instance id but no width or height, and it still fails with the same
        // appKey/instanceId message.
        new IronSourceBannerAdapter().loadBanner(activity, recorder.listener(MediatedBannerAdapterListener.class),
                Map.of(), Map.of("app_key", "key", "instance_id", "banner2"));
        Recorder.idle();
        // Exactly one failure is expected per adapter, with no load callback slipping in.
        assertEquals(2, recorder.events.size());
        for (String event : recorder.events) {
            assertTrue(event, event.endsWith("(code=2, description=IronSource SDK requires appKey/instanceId parameter to initialize)"));
        }
    }
}
