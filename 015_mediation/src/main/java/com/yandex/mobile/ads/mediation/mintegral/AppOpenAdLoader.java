/*
 * Waits for the Mintegral SDK initialization result for one app-open request and holds everything
 * needed to start the load once initialization succeeds.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import android.content.Context;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AppOpenAdLoader implements InitializationCallback {
    public final MintegralParams requestData;
    public final MintegralAppOpenAdapter sdkLoader;
    public final Context context;
    public final MintegralIdentifiers params;
    public final Boolean userConsent;
    public final MediatedAppOpenAdAdapterListener listener;

    public AppOpenAdLoader(MintegralParams cfg, MintegralAppOpenAdapter loader, Context ctx, MintegralIdentifiers p, Boolean s, MediatedAppOpenAdAdapterListener l) {
        this.requestData = cfg;
        this.sdkLoader = loader;
        this.context = ctx;
        this.params = p;
        this.userConsent = s;
        this.listener = l;
    }

    @Override
    public void onSuccess() {
        // The bid id is read only now, after initialization. It is passed on with the identifiers,
        // consent flag and mediation listener.
        String bid = requestData.getBidId();
        sdkLoader.load(context, params, bid, userConsent, listener);
    }

    @Override
    public void onFailure(String error) {
        // An initialization failure is reported as a load failure with code 2, with a default
        // message when the SDK gave none.
        listener.onAppOpenAdFailedToLoad(new MediatedAdRequestError(2, error != null ? error : "Failed to initialize Mintegral SDK"));
    }
}
