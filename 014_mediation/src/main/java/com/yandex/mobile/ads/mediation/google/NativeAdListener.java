/*
 * Receives native-ad results and events from the SDK's AdLoader and passes them to a
 * GoogleNativeAdCallback. It is registered both as the native-ad loaded listener and as the
 * general AdListener, so one object sees delivery, failure, click and impression. A loaded ad is
 * wrapped and turned into a NativeAdViewFactory using the mapper and event listener. That factory
 * is what the consumer receives.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

import kotlin.jvm.functions.Function1;

public final class NativeAdListener extends AdListener implements OnNativeAdLoadedListener {

    public final GoogleNativeAdCallback consumer;

    public final NativeAssetsMapper mapper;

    public final NativeAdEventListener listener;

    public final Function1 onLoaded;

    public NativeAdListener(GoogleNativeAdCallback consumer,
                            NativeAssetsMapper mapper,
                            NativeAdEventListener listener,
                            Function1 onLoaded) {
        this.consumer = consumer;
        this.mapper = mapper;
        this.listener = listener;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdClicked() {
        // Each click is reported as a click and then as leaving the application.
        consumer.listener.onAdClicked();
        consumer.listener.onAdLeftApplication();
    }

    @Override
    public void onAdImpression() {
        consumer.listener.onAdImpression();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        final int errorCode = loadAdError.getCode();

        final MediatedAdRequestError error = GoogleErrorMapper.fromErrorCode(errorCode);

        consumer.listener.onAdFailedToLoad(error);
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        final NativeAdWrapper nativeAdValue = new NativeAdWrapper(nativeAd);

        final NativeAdViewFactory viewFactory = new NativeAdViewFactory(nativeAdValue, nativeAd, mapper, listener);
        // onLoaded receives the raw SDK ad, not the wrapper, and runs before the consumer gets the
        // view factory.
        onLoaded.invoke(nativeAd);

        consumer.onNativeAdLoaded(viewFactory);
    }
}
