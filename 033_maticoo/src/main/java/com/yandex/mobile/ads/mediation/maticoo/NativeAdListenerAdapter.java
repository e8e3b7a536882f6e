/*
 * Receives native ad events from the SDK and reports them to the host listener held by the
 * NativeLoader context. On a successful load it first invokes the supplied callback with the raw
 * ad. It then wraps the ad together with view and click factories, copies the icon, headline, body
 * and call to action into mediated assets, and hands the resulting native ad to the host.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.ad.nativead.NativeAd;
import com.maticoo.sdk.ad.nativead.NativeAdListener;
import com.maticoo.sdk.ad.utils.error.Error;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdImage;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;

import kotlin.jvm.functions.Function1;

public final class NativeAdListenerAdapter extends NativeAdListener {
    public final NativeLoader adapterContext;
    public final Function1 adLoadCallback;

    public NativeAdListenerAdapter(NativeLoader nativeLoader, NativeAdLoadedCallback nativeAdLoadedCallback) {
        this.adapterContext = nativeLoader;
        this.adLoadCallback = nativeAdLoadedCallback;
    }

    /**
     * A click is reported as a click followed by leaving the application.
     */
    public final void onAdClicked(String placementId) {
        this.adapterContext.adapterListener.onAdClicked();
        this.adapterContext.adapterListener.onAdLeftApplication();
    }

    public final void onAdDisplayFailed(String placementId, Error error) {
        // A display failure reaches the host as a load failure. A null SDK error becomes code 0
        // with "Unknown reason".
        MediatedAdRequestError requestError;
        if (error != null) {
            requestError = this.adapterContext.errorFactory.createError(error.getCode(), error.getMessage());
        } else {
            requestError = new MediatedAdRequestError(0, "Unknown reason");
        }
        this.adapterContext.adapterListener.onAdFailedToLoad(requestError);
    }

    public final void onAdDisplayed(String placementId) {
        this.adapterContext.adapterListener.onAdImpression();
    }

    public final void onAdLoadFailed(String adUnitId, Error error) {
        // Mapping matches the display-failure case: an existing error keeps its code, and a null
        // message gets the factory default.
        MediatedAdRequestError requestError;
        if (error != null) {
            requestError = this.adapterContext.errorFactory.createError(error.getCode(), error.getMessage());
        } else {
            requestError = new MediatedAdRequestError(0, "Unknown reason");
        }
        this.adapterContext.adapterListener.onAdFailedToLoad(requestError);
    }

    public final void onAdLoadSuccess(String placementId, NativeAd ad) {
        // A null ad is reported as a failure with code 0, and the load callback is not invoked.
        if (ad == null) {
            this.adapterContext.adapterListener.onAdFailedToLoad(new MediatedAdRequestError(0, "Unknown reason"));
            return;
        }
        // The callback receives the ad before the host is notified and before any assets are
        // built.
        this.adLoadCallback.invoke(ad);
        NativeAdHolder adHolder = new NativeAdHolder(ad);
        NativeAdWrapper nativeAdWrapper = new NativeAdWrapper(adHolder, ad, new NativeAdViewFactory(), new ClickHandler(), new MediaViewFactory());
        // The asset factory is used only to supply the default sponsored asset.
        DefaultMediatedAssetFactory assetFactory = new DefaultMediatedAssetFactory(this.adapterContext.context, null, null, 6, null);
        // If the icon URL is null, no icon asset is set. Otherwise the image carries the URL
        // together with the icon's drawable.
        String iconUrl = ad.getIcon().getUrl();
        MediatedNativeAdAssets assets = new MediatedNativeAdAssets.Builder().setIcon(iconUrl != null ? new MediatedNativeAdImage.Builder(iconUrl).setDrawable(ad.getIcon().getDrawable()).build() : null).setTitle(ad.getHeadline()).setBody(ad.getBody()).setCallToAction(ad.getCallToAction()).setSponsored(assetFactory.makeDefaultSponsored()).build();
        NativeBinder binder = new NativeBinder(nativeAdWrapper);
        this.adapterContext.adapterListener.onContentAdLoaded(new MaticooNativeAd(nativeAdWrapper, assets, binder));
    }
}
