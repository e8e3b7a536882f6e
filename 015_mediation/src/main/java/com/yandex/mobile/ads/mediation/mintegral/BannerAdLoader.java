/*
 * Initialization callback for one banner request. It keeps the request data, loader, context,
 * identifiers, resolved size and listener until the Mintegral SDK reports whether it initialized.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class BannerAdLoader implements InitializationCallback {
    public final MintegralParams requestData;
    public final MintegralBannerAdapter bannerLoader;
    public final Context context;
    public final MintegralIdentifiers params;
    public final MintegralBannerSize size;
    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;

    public BannerAdLoader(MintegralParams config, MintegralBannerAdapter loader, Context ctx, MintegralIdentifiers params, MintegralBannerSize size, MediatedBannerAdapter.MediatedBannerAdapterListener l) {
        this.requestData = config;
        this.bannerLoader = loader;
        this.context = ctx;
        this.params = params;
        this.size = size;
        this.listener = l;
    }

    @Override
    public void onSuccess() {
        // On success the bid id is read from the request, and the static load helper receives the
        // loader as its first argument along with the stored size.
        String bid = requestData.getBidId();
        MintegralBannerAdapter.load(bannerLoader, context, params, bid, size, listener);
    }

    @Override
    public void onFailure(String error) {
        // A null SDK error becomes a default message, and the failure goes to onAdFailedToLoad
        // with code 2.
        if (error == null) {
            error = "Failed to initialize Mintegral SDK";
        }
        listener.onAdFailedToLoad(new MediatedAdRequestError(2, error));
    }
}
