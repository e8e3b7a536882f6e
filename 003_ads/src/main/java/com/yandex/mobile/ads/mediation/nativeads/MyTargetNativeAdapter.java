/*
 * Starts native ad loads through the SDK's NativeAd for the mediation layer. loadAd validates the
 * slot id from the request extras, applies consent and custom parameters, and attaches a
 * MyTargetNativeListener that maps the loaded banner to assets and reports back. It then loads
 * either from bid data or by slot alone. Results reach the adapter listener only through that SDK
 * listener, and the adapter keeps just the ad reference. Bidder tokens come from a separate
 * helper.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.nativeads.NativeAd;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfo;
import com.yandex.mobile.ads.mediation.base.MediatedAdapterInfoProvider;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.yandex.mobile.ads.mediation.base.MediatedBidderTokenLoader;
import com.yandex.mobile.ads.mediation.base.BidderTokenLoaderHelper;
import com.yandex.mobile.ads.mediation.base.MediatedCustomParamsApplier;
import com.yandex.mobile.ads.mediation.base.MediatedErrorFactory;
import com.yandex.mobile.ads.mediation.base.MediatedPrivacyConfigurator;
import com.yandex.mobile.ads.mediation.base.MediatedRequestParams;

import java.util.Map;

public class MyTargetNativeAdapter extends MediatedNativeAdapter implements MediatedBidderTokenLoader {

    @NonNull
    private final MediatedErrorFactory errorFactory = new MediatedErrorFactory();

    @NonNull
    private final MediatedPrivacyConfigurator parametersConfigurer =
            new MediatedPrivacyConfigurator();

    @NonNull
    private final MediatedAdapterInfoProvider adapterInfoProvider =
            new MediatedAdapterInfoProvider();

    @NonNull
    private final BidderTokenLoaderHelper bidderTokenLoader = new BidderTokenLoaderHelper();

    @Nullable
    private NativeAd nativeAd;

    MyTargetNativeAdapter() {}

    @Override
    void loadAd(@NonNull final Context context,
                @NonNull final MediatedNativeAdapterListener adapterListener,
                @NonNull final Map<String, Object> localExtras,
                @NonNull final Map<String, String> serverExtras) {

        try {
            final MediatedRequestParams requestParams = new MediatedRequestParams(
                    localExtras, serverExtras);
            final Integer slotId = requestParams.getSlotId();

            // Without a slot id the request fails with an invalid-request error and no ad is
            // created.
            if (slotId == null) {
                adapterListener.onAdFailedToLoad(
                        errorFactory.createInvalidRequestError("Invalid ad request parameters"));
                return;
            }

            parametersConfigurer.applyUserConsent(requestParams);
            // A new mapper per load takes this context's application resources, which it uses to
            // build the image drawables.
            final NativeAssetsMapper assetsMapper = new NativeAssetsMapper(context);
            final MediatedCustomParamsApplier customParamsApplier =
                    new MediatedCustomParamsApplier(requestParams);

            nativeAd = new NativeAd(slotId, context);
            // The listener is attached before either load call, so load results have a receiver.
            nativeAd.setListener(
                    new MyTargetNativeListener(assetsMapper, errorFactory, adapterListener));
            nativeAd.setCachePolicy(1);
            nativeAd.useExoPlayer(false);

            // Custom parameters go into the ad's own parameter object and must be in place before
            // the request is sent.
            customParamsApplier.applyCustomParams(nativeAd.getCustomParams());
            final String biddingData = requestParams.getBiddingData();

            // Bid data switches the request to loadFromBid; otherwise the ad loads by slot id
            // alone.
            if (biddingData != null) {
                nativeAd.loadFromBid(biddingData);
            } else {
                nativeAd.load();
            }
        } catch (Exception ex) {
            // Any exception, whether from parsing the extras or from the SDK calls, becomes an
            // internal error with the exception message, which may be null.
            adapterListener.onAdFailedToLoad(errorFactory.createInternalError(ex.getMessage()));
        }
    }

    @NonNull
    @Override
    protected MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.buildAdapterInfo();
    }

    @Override
    public void loadBidderToken(@NonNull Context context, @NonNull Map<String, String> extras,
                                @NonNull MediatedBidderTokenLoadListener listener) {
        // The extras map is ignored; only the context and listener reach the helper.
        bidderTokenLoader.loadBidderToken(context, listener);
    }
}
