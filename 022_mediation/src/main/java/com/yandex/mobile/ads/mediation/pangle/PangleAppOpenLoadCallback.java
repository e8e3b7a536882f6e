/*
 * Receives the outcome of a Pangle app-open load, stores the ad in the shared holder and reports
 * success or failure to the mediation listener. A non-null ad gets an interaction listener built
 * on the same holder. Later show, click and dismiss events therefore reach whatever parameters the
 * holder has when they happen. While the holder's parameters are null, no outcome is reported.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadCallback;
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class PangleAppOpenLoadCallback implements PAGAppOpenAdLoadCallback {
    public final PangleAppOpenHolder adHolder;

    public PangleAppOpenLoadCallback(PangleAppOpenHolder adHolder) {
        this.adHolder = adHolder;
    }

    /**
     * SDK errors are translated by PangleErrorMapper. A null message is replaced with a fixed text
     * first, so the mapper never gets null from here.
     */
    public void onError(PAGErrorModel error) {
        AppOpenParams parameters = this.adHolder.listener;

        if (parameters != null) {
            int errorCode = error.getErrorCode();
            String errorMessage = error.getErrorMessage();

            if (errorMessage == null) {
                errorMessage = "unknown error";
            }
            final MediatedAppOpenAdAdapterListener listener = parameters.appOpenListener;
            MediatedAdRequestError mediatedError = PangleErrorMapper.mapError(errorCode, errorMessage);

            listener.onAppOpenAdFailedToLoad(mediatedError);
        }
    }

    @Override
    public void onAdLoaded(final PAGAppOpenAd ad) {
        // The ad is stored even when null; the interaction listener is attached only to a non-null
        // ad, and a null ad is reported as a load failure.
        this.adHolder.appOpenAd = ad;      
        if (null != ad) {
            ad.setAdInteractionListener(new PangleAppOpenInteractionListener(adHolder));
        }

        AppOpenParams parameters = this.adHolder.listener;

        // A null ad is reported as a failure with code 2 instead of as a loaded event.
        if (parameters != null && ad == null) {
            parameters.appOpenListener.onAppOpenAdFailedToLoad(new MediatedAdRequestError(2, "Failed to load ad"));
        } else if (parameters != null) {
            parameters.appOpenListener.onAppOpenAdLoaded();
        }
    }
}
