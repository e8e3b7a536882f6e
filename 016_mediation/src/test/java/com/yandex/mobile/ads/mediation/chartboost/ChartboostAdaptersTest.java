/*
 * Exercises the Chartboost banner, interstitial and rewarded adapters under Robolectric. Host
 * callbacks are recorded through a proxy Recorder, and the main looper is idled after each load
 * and show so queued callbacks are recorded before the asserts. Server extras come from server().
 * The last tests check rejection of missing identifiers, error-code mapping and the choice of
 * banner size.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.chartboost.sdk.ads.Banner;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    /**
     * Reads alternating keys and values; an odd count makes the last key read past the array and
     * throw ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> server(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void bannerLoadsAndShowsWhenAttached() {
        MediatedBannerAdapter adapter = new com.yandex.mobile.ads.mediation.banner.ChartboostBannerAdapter();
        adapter.loadBanner(activity, recorder.listener(MediatedBannerAdapter.MediatedBannerAdapterListener.class),
                Collections.emptyMap(), server("app_id", "app", "app_signature", "sig", "width", "320", "height", "50"));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onAdLoaded"), recorder.calls);
        // The recorded argument is the banner view from onAdLoaded; attaching it to the activity
        // should produce the impression.
        activity.setContentView((View) recorder.arguments.get(0));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onAdLoaded", "onAdImpression"), recorder.calls);
    }

    @Test
    public void interstitialLoadsAndShows() {
        MediatedInterstitialAdapter adapter = new com.yandex.mobile.ads.mediation.interstitial.ChartboostInterstitialAdapter();
        adapter.loadInterstitial(activity, recorder.listener(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener.class),
                Collections.emptyMap(), server("app_id", "app", "app_signature", "sig", "location", "home"));
        ShadowLooper.idleMainLooper();
        assertTrue(adapter.isLoaded());
        adapter.showInterstitial(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onInterstitialLoaded", "onInterstitialShown", "onAdImpression", "onInterstitialDismissed"),
                recorder.calls);
    }

    @Test
    public void rewardedFromCompositeIdLoadsShowsAndRewards() {
        ChartboostRewardedAdapter adapter = new com.yandex.mobile.ads.mediation.rewarded.ChartboostRewardedAdapter();
        // The composite id carries app id, signature and location separated by slashes, and
        // consent arrives as a Boolean local extra.
        adapter.loadRewardedAd(activity, recorder.listener(MediatedRewardedAdapterListener.class),
                Collections.singletonMap("user_consent", true), server("composite_id", "app/sig/home"));
        ShadowLooper.idleMainLooper();
        // Reads the loaded ad's location to confirm it came from the third composite part.
        assertEquals("home", adapter.loader.rewarded.getLocation());
        adapter.showRewardedAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded",
                "onRewardedAdDismissed"), recorder.calls);
    }

    @Test
    public void missingSignatureIsInvalidRequest() {
        // The empty middle part of "app//home" leaves no signature, even though app_id is also
        // given on its own.
        new com.yandex.mobile.ads.mediation.rewarded.ChartboostRewardedAdapter().loadRewardedAd(activity,
                recorder.listener(MediatedRewardedAdapterListener.class), Collections.emptyMap(),
                server("app_id", "app", "composite_id", "app//home"));
        // The banner has an app id and a size but no signature; its description reports the
        // identifiers as null and the size as STANDARD.
        new com.yandex.mobile.ads.mediation.banner.ChartboostBannerAdapter().loadBanner(activity,
                recorder.listener(MediatedBannerAdapter.MediatedBannerAdapterListener.class), Collections.emptyMap(),
                server("app_id", "app", "width", "320", "height", "50"));
        // No idle runs first, so both errors must be reported synchronously; the rewarded one
        // carries code 2.
        assertEquals(2, ((MediatedAdRequestError) recorder.arguments.get(0)).getCode());
        assertEquals("Invalid ad request parameters: identifiers - null, size - STANDARD",
                ((MediatedAdRequestError) recorder.arguments.get(1)).getDescription());
    }

    @Test
    public void cacheFailureIsMappedToAnAdapterError() {
        new com.yandex.mobile.ads.mediation.interstitial.ChartboostInterstitialAdapter().loadInterstitial(activity,
                recorder.listener(MediatedInterstitialAdapter.MediatedInterstitialAdapterListener.class),
                Collections.emptyMap(), server("app_id", "app", "app_signature", "sig", "location", ""));
        // The empty location is expected to fail at caching with code 4, not the code 2 used for
        // invalid parameters.
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((MediatedAdRequestError) recorder.arguments.get(0)).getCode());
        // A network failure from Chartboost maps to code 3, while the unknown code -1 falls to 1.
        assertEquals(3, MediatedErrorMapper.fromChartboostError(
                com.chartboost.sdk.events.CacheError.Code.NETWORK_FAILURE.getErrorCode(), null).getCode());
        assertEquals(1, MediatedErrorMapper.fromChartboostError(-1, null).getCode());
    }

    @Test
    public void bannerSizeIsTheLargestThatFitsAndServerSizeWins() {
        BannerSizeResolver resolver = new BannerSizeResolver();
        Map<String, Object> local = new HashMap<>();
        local.put("width", 300);
        local.put("height", 250);
        // The server width 320 replaces the local 300 while the height 250 stays local, and MEDIUM
        // is the largest size that fits 320x250.
        assertEquals(Banner.BannerSize.MEDIUM, resolver.resolveBannerSize(new ChartboostParams(local, server("width", "320"))));
        // A server height of 100 leaves only STANDARD fitting.
        assertEquals(Banner.BannerSize.STANDARD,
                resolver.resolveBannerSize(new ChartboostParams(local, server("width", "320", "height", "100"))));
        // A space too small for any size, and one 5000 wide, both give null rather than a clamped
        // size.
        assertNull(resolver.findBannerSize(100, 40));
        assertNull(resolver.findBannerSize(5000, 250));
    }
}
