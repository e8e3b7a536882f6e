/*
 * Translates app-open ad events into calls on the mediation app-open listener, mostly one to one.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class AppOpenListenerAdapter implements AppOpenAdEventListener {
    public final MediatedAppOpenAdAdapterListener appOpenListener;
    public final MintegralErrorFactory errorFactory;

    public AppOpenListenerAdapter(MediatedAppOpenAdAdapterListener listener, MintegralErrorFactory errorFactory) {
        this.appOpenListener = listener;
        this.errorFactory = errorFactory;
    }

    @Override
    public void onAppOpenAdLoaded() {
        appOpenListener.onAppOpenAdLoaded();
    }

    @Override
    public void onAppOpenAdFailedToLoad(String message) {
        // A null message is replaced so the MediatedAdRequestError always carries text; the error
        // code is fixed at 2.
        if (message == null) message = "Failed to load ad";
        appOpenListener.onAppOpenAdFailedToLoad(new MediatedAdRequestError(2, message));
    }

    @Override
    public void onAppOpenAdShown() {
        appOpenListener.onAppOpenAdShown();
    }

    @Override
    public void onAppOpenAdClicked() {
        // One click produces two mediation callbacks: the click itself, then left-application, in
        // that order.
        appOpenListener.onAppOpenAdClicked();
        appOpenListener.onAppOpenAdLeftApplication();
    }

    @Override
    public void onAppOpenAdDismissed() {
        appOpenListener.onAppOpenAdDismissed();
    }

    @Override
    public void onAdImpression() {
        appOpenListener.onAdImpression();
    }
}
