/*
 * Turns a loaded Vungle native ad into mediation assets and a binder, then reports it to the
 * listener in a NativeLoadingHolder. On load it wraps the ad and hands it to the supplied
 * callback. It then fills the title, body, domain, call to action, rating and a default sponsored
 * label, and builds a renderer and a binder over one shared holder. Load and play errors are
 * reported as load failures, carrying the SDK message when there is one. Impressions, clicks and
 * leaving the app are forwarded, while start and end are ignored.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdAssets;
import com.monetization.ads.mediation.nativeads.assets.DefaultMediatedAssetFactory;
import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;

import kotlin.jvm.functions.Function1;

public final class VungleNativeAdListener implements NativeAdListener {

    public final NativeLoadingHolder loadingHolder;

    public final NativeAd nativeAd;

    public final Function1 callback;

    public VungleNativeAdListener(NativeLoadingHolder holder, NativeAd nativeAd, Function1 callback) {
        this.loadingHolder = holder;
        this.nativeAd = nativeAd;
        this.callback = callback;
    }

    public void onAdLoaded(BaseAd baseAd) {
        VungleNativeAdWrapper vungleNativeAdWrapper = new VungleNativeAdWrapper(nativeAd);
        VungleNativeAdHolder nativeAdHolder = new VungleNativeAdHolder(vungleNativeAdWrapper, nativeAd);
        // The callback receives the raw NativeAd before any assets are built or the listener is
        // notified.
        this.callback.invoke(nativeAd);
        DefaultMediatedAssetFactory assetFactory = new DefaultMediatedAssetFactory(this.loadingHolder.context, null, null, 6, null);
        MediatedNativeAdAssets.Builder builder = new MediatedNativeAdAssets.Builder().setTitle(nativeAd.getAdTitle()).setBody(nativeAd.getAdBodyText()).setDomain(nativeAd.getAdSponsoredText()).setCallToAction(nativeAd.getAdCallToActionText());
        Double starRating = nativeAd.getAdStarRating();
        // Rating is set only for a positive star rating: for example, 4.5 becomes "4.5", while
        // null, 0.0 or a negative value leaves it null.
        MediatedNativeAdAssets mediatedAssets = builder.setRating((starRating != null && starRating.doubleValue() > 0.0d) ? String.valueOf(starRating.doubleValue()) : null).setSponsored(assetFactory.makeDefaultSponsored()).build();
        VungleNativeAdRenderer nativeAdRenderer = new VungleNativeAdRenderer(nativeAdHolder);
        VungleNativeAdBinder nativeAdBinder = new VungleNativeAdBinder(nativeAdHolder, mediatedAssets, nativeAdRenderer);
        // The rating chooses the ad type: a rated ad is reported as an app install ad, and an
        // unrated one as a content ad.
        if (mediatedAssets.getRating() != null) {
            this.loadingHolder.listener.onAppInstallAdLoaded(nativeAdBinder);
        } else {
            this.loadingHolder.listener.onContentAdLoaded(nativeAdBinder);
        }
    }

    public void onAdFailedToLoad(BaseAd baseAd, VungleError vungleError) {
        String message = vungleError.getMessage();
        // With no SDK message the mapper's generic failed-to-load error is used; otherwise the
        // message is sent with code 2, and the SDK's own error code is not passed on.
        if (message == null) {
            this.loadingHolder.listener.onAdFailedToLoad(this.loadingHolder.mapper.failedToLoadError());
            return;
        }
        this.loadingHolder.listener.onAdFailedToLoad(new MediatedAdRequestError(2, message));
    }

    public void onAdStart(BaseAd baseAd) {
    }

    public void onAdImpression(BaseAd baseAd) {
        this.loadingHolder.listener.onAdImpression();
    }

    public void onAdEnd(BaseAd baseAd) {
    }

    public void onAdClicked(BaseAd baseAd) {
        this.loadingHolder.listener.onAdClicked();
    }

    public void onAdLeftApplication(BaseAd baseAd) {
        this.loadingHolder.listener.onAdLeftApplication();
    }

    public void onAdFailedToPlay(BaseAd baseAd, VungleError vungleError) {
        String message = vungleError.getMessage();
        if (message == null) {
            this.loadingHolder.listener.onAdFailedToLoad(this.loadingHolder.mapper.failedToLoadError());
            return;
        }
        this.loadingHolder.listener.onAdFailedToLoad(new MediatedAdRequestError(2, message));
    }
}
