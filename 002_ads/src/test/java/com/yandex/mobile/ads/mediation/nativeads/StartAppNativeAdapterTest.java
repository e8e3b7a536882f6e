/*
 * Checks the native adapter. A load with context tags yields an app-install ad whose body carries
 * the tags, along with a rating and an icon URL. Binding fills the media view and makes bound
 * views clickable, and unbinding clears both. A second test checks how the video_available server
 * extra sets the ad type in the native preferences built by the request configurator.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.startapp.sdk.adsbase.Ad;
import com.yandex.mobile.ads.mediation.base.Calls;
import com.yandex.mobile.ads.mediation.base.StartAppMediationDataParser;
import com.yandex.mobile.ads.mediation.base.StartAppRequestParametersConfigurator;
import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppNativeAdapterTest {
    @Test
    public void loadsBindsAndUnbindsNativeAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Calls calls = new Calls();
        new StartAppNativeAdapter().loadAd(activity, calls.listener(MediatedNativeAdapterListener.class),
                Map.of("context_tags", List.of("games", "cars")), Map.of("account_id", "acct", "app_id", "app"));
        shadowOf(Looper.getMainLooper()).idle();
        MediatedNativeAd ad = (MediatedNativeAd) calls.arg("onAppInstallAdLoaded");
        MediatedNativeAdAssets assets = ad.getMediatedNativeAdAssets();
        // The two context tags are joined with a comma and no space.
        assertEquals("Ad about games,cars", assets.getBody());
        assertEquals("4.5", assets.getRating());
        assertEquals("startapp://app/icon", assets.getIcon().getUrl());

        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        MediaView media = new MediaView(activity);
        NativeAdViewBinder binder = new NativeAdViewBinder.Builder(root).setTitleView(title).setMediaView(media).build();
        ad.bindNativeAd(binder);
        assertEquals(1, media.getChildCount());
        // A click on the bound title counts as an ad click, giving clicked and left-application
        // events.
        title.performClick();
        ad.unbindNativeAd(binder);
        assertEquals(0, media.getChildCount());
        assertEquals(false, title.hasOnClickListeners());
        // Index 0 is the onAppInstallAdLoaded call, so only later calls are compared; the
        // impression is recorded before the click.
        assertEquals(List.of("onAdImpression", "onAdClicked", "onAdLeftApplication"), calls.calls.subList(1, calls.calls.size()));
    }

    @Test
    public void videoIsAskedForOnlyWhenServerSaysVideoAvailable() {
        // "TRUE" counts as true, so case does not matter, and it leaves the type null; "false" and
        // a missing key both give NON_VIDEO.
        assertNull(preferencesType(Map.of("video_available", "TRUE")));
        assertEquals(Ad.AdType.NON_VIDEO, preferencesType(Map.of("video_available", "false")));
        assertEquals(Ad.AdType.NON_VIDEO, preferencesType(Map.of()));
    }

    /**
     * Builds only the preferences, with no load, so the type can be read directly.
     */
    private static Ad.AdType preferencesType(Map<String, String> server) {
        return new StartAppRequestParametersConfigurator(new StartAppMediationDataParser(Map.of(), server))
                .configureNativeAdPreferences().getType();
    }
}
