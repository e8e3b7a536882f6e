package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

/**
 * Listener that bridges AdMob events to the mediation banner listener.
 *
 * @param context error mapper and mediation listener.
 * @param adView banner view to expose on load.
 */
public final class AdMobBannerAdListener extends AdListener {

    /** Error mapper and mediation listener. */
    public final BannerAdContext context;
    /** Banner view to expose on load. */
    public final AdView adView;

    /**
     * Both references are kept for the listener's lifetime; every event is forwarded through
     * context.listener.
     */
    public AdMobBannerAdListener(@NotNull BannerAdContext context, @NotNull AdView adView) {
        this.context = context;
        this.adView = adView;
    }

    /**
     * Only the AdMob error code reaches the mediation listener, mapped by GoogleErrorMapper; the
     * error message and domain are not passed on.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        context.listener.onAdFailedToLoad(GoogleErrorMapper.fromErrorCode(loadAdError.getCode()));
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        this.context.listener.onAdClicked();
    }

    /**
     * AdMob's opened event is reported as the user leaving the application, not as a click.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        this.context.listener.onAdLeftApplication();
    }

    /**
     * Closing is not forwarded; the mediation listener gets no event for it.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
    }

    /**
     * Hands over the same AdView given at construction, so the mediation side shows that exact
     * view.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        context.listener.onAdLoaded(adView);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        this.context.listener.onAdImpression();
    }
}
