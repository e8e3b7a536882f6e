/*
 * Builds an interstitial controller around a stub loader that reports every placement unsupported
 * at once, and checks the failure the host listener receives.
 */
package com.yandex.mobile.ads.mediation.unityads;

import static org.junit.Assert.assertEquals;

import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsLoadControllerTest {
    @Test
    public void anUnsupportedDeviceIsReportedToTheLoad() {
        Recorder recorder = new Recorder();
        UnityAdsLoadController loadController = new UnityAdsLoadController(
                (placementId, callback) -> callback.onPlacementUnsupported(placementId), new WeakListenerRegistry<>());
        InterstitialListenerAdapter listener = new InterstitialListenerAdapter(new PlacementErrorFactory(),
                recorder.listener(MediatedInterstitialAdapterListener.class));
        new InterstitialAdController(loadController, new UnityAdsSdkShower())
                .load(new InterstitialAd.InterstitialParams("p1"), listener);
        // The unsupported case maps to code 2 with its own description rather than the generic
        // invalid-parameters text.
        assertEquals(List.of("onInterstitialFailedToLoad:MediatedAdRequestError(code=2, "
                + "description=Unity ads is not supported on this device)"), recorder.events);
    }
}
