/*
 * Handles load and interaction events for one Pangle interstitial, forwarding them to the
 * mediation listener wrapped in InterstitialListenerHolder. A loaded ad goes first to the onLoaded
 * function and then is reported as loaded. SDK errors are mapped by PangleErrorMapper, and a null
 * ad fails with code 2.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PangleInterstitialListener
        implements PAGInterstitialAdLoadListener, PAGInterstitialAdInteractionListener {

    public final InterstitialListenerHolder adapterListener;
    /**
     * Receives each non-null loaded ad before the loaded event fires, so whatever it stores is in
     * place when the mediation side reacts.
     */
    public final Function1<PAGInterstitialAd, Unit> onLoaded;

    public PangleInterstitialListener(
            final InterstitialListenerHolder adapterListener,
            final Function1<PAGInterstitialAd, Unit> onLoaded) {
        this.adapterListener = adapterListener;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onError(final int code, final String message) {
        InterstitialListenerHolder errorAdapter = this.adapterListener;

        MediatedAdRequestError errorMediation =
                PangleErrorMapper.mapError(code, message);

        errorAdapter.listener.onInterstitialFailedToLoad(errorMediation);
    }

    @Override
    public void onAdLoaded(PAGInterstitialAd ad) {
        if (ad != null) {
            // The order matters: the ad is handed over before onInterstitialLoaded is reported.
            this.onLoaded.invoke(ad);

            this.adapterListener.listener.onInterstitialLoaded();
        } else {
            InterstitialListenerHolder mediatedAdapter = this.adapterListener;

            // A null ad is a failure with code 2, the same as the banner and app-open paths.
            MediatedAdRequestError error =
                    new MediatedAdRequestError(2, "Failed to load ad");

            mediatedAdapter.listener.onInterstitialFailedToLoad(error);
        }
    }

    @Override
    public void onAdShowed() {
        this.adapterListener.listener.onInterstitialShown();
    }

    @Override
    public void onAdClicked() {
        InterstitialListenerHolder adapter = this.adapterListener;

        adapter.listener.onInterstitialClicked();
        // A click is reported as a click and then as leaving the application.
        adapter.listener.onInterstitialLeftApplication();
    }

    @Override
    public void onAdDismissed() {
        // A dismissal maps directly to the interstitial dismissed event.
        this.adapterListener.listener.onInterstitialDismissed();
    }
}
