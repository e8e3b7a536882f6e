package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Listener that maps AdMob native callbacks and bridges ads into the Yandex native API.
 *
 * @param nativeContext error mapper and mediation callbacks.
 * @param assetMapper passed to the native ad view factory.
 * @param tracker passed to the native ad view factory.
 * @param onLoaded callback that captures the loaded AdMob native ad.
 */
public final class AdMobNativeAdListener extends AdListener
        implements NativeAd.OnNativeAdLoadedListener {
    /** Error mapper and mediation callbacks. */
    public final GoogleNativeAdCallback nativeContext;
    /** Passed to the native ad view factory. */
    public final NativeAssetsMapper assetMapper;
    /** Passed to the native ad view factory. */
    public final NativeAdEventListener tracker;
    /** Callback that captures the loaded AdMob native ad. */
    public final Function1 onLoaded;

    /**
     * assetMapper and tracker are only forwarded to NativeAdViewFactory; this listener never reads
     * them.
     */
    public AdMobNativeAdListener(@NotNull GoogleNativeAdCallback nativeContext,
                             @NotNull NativeAssetsMapper assetMapper,
                             @NotNull NativeAdEventListener tracker,
                             @NotNull Function1 onLoaded) {
        this.nativeContext = nativeContext;
        this.assetMapper = assetMapper;
        this.tracker = tracker;
        this.onLoaded = onLoaded;
    }

    /**
     * Reports tap to [MediatedNativeAdapterListener].
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        // Every click is also reported as leaving the application, after the click event.
        this.nativeContext.listener.onAdClicked();
        this.nativeContext.listener.onAdLeftApplication();
    }

    /**
     * Reports impression to [MediatedNativeAdapterListener].
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        this.nativeContext.listener.onAdImpression();
    }

    /**
     * Does nothing for [AdListener.onAdOpened].
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
    }

    /**
     * Does nothing for [AdListener.onAdClosed].
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
    }

    /**
     * Reports load failure to [MediatedNativeAdapterListener].
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        // Only the AdMob error code is mapped; the message and domain are not forwarded.
        nativeContext.listener.onAdFailedToLoad(GoogleErrorMapper.fromErrorCode(loadAdError.getCode()));
    }

    /**
     * Wraps the loaded [NativeAd], hands it to the load callback and passes the wrapper
     * to the mediated listener as a success result.
     */
    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(@NotNull NativeAd nativeAd) {

        // The wrapper and the raw ad both go into the view factory, and the mediation side
        // receives that factory.
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(nativeAd);
        NativeAdViewFactory nativeAdFactory =
        new NativeAdViewFactory(nativeAdWrapper,
                nativeAd, this.assetMapper,
                this.tracker);
        // onLoaded gets the raw ad before the success callback fires, so the ad is captured before
        // the mediation side can use it.
        this.onLoaded.invoke(nativeAd);
        nativeContext.onNativeAdLoaded(nativeAdFactory);
    }
}
