/*
 * Implements AdQualityController by forwarding each call to one AdQualityAdapterManager.
 * Initialization hands the caller's InitializationCallback to the manager unchanged, and that
 * callback later resumes the suspended initializer. Analysis wraps the caller's
 * VerificationResumer, so the manager's results end up publishing state and resuming the suspended
 * verification. The ad lifecycle calls (click, display, close, remove) pass straight through.
 */
package com.yandex.mobile.ads.quality;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appharbr.sdk.adapter.AdQualityAdapterManager;
import com.appharbr.sdk.configuration.AHSdkConfiguration;
import com.appharbr.sdk.engine.AdAnalysisParameters;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * Binds an [AdQualityAdapterManager] to an [AdFormatMapper] and exposes them as
 * an [AdQualityController]: analysis results reach the verifier through AdQualityAnalyzeListener.
 */
public final class AdQualityAdapterBinding implements AdQualityController {
    public final AdQualityAdapterManager adapterManager;
    public final AdFormatMapper formatMapper;

    /**
     * Both collaborators are kept for the binding's lifetime; AdQualityManagerFactory.create
     * builds a new pair for each binding it returns.
     */
    public AdQualityAdapterBinding(AdQualityAdapterManager adapterManager, AdFormatMapper formatMapper) {
        this.adapterManager = adapterManager;
        this.formatMapper = formatMapper;
    }

    @Override
    public void initializeSDK(@NonNull Context context, @NonNull AHSdkConfiguration configuration,
                              @NonNull InitializationCallback callback) {
        adapterManager.initialize(context, configuration, callback);
    }

    @Override
    public void analyzeAd(@NonNull AdAnalysisParameters parameters, @NonNull VerificationResumer listener) {
        // A new listener and a new VerificationErrorMapper are built on every call, so each
        // analysis reports only to the VerificationResumer passed with it.
        adapterManager.analyze(parameters,
                new AdQualityAnalyzeListener(listener, formatMapper, new VerificationErrorMapper()));
    }

    @Override
    public void adClicked(@NonNull Object adObject, @NonNull AdFormat adFormat) {
        adapterManager.onAdClicked(adObject, adFormat);
    }

    @Override
    public void onAdDisplayed(@NonNull Object adObject, @NonNull AdFormat adFormat) {
        adapterManager.onAdDisplayed(adObject, adFormat);
    }

    @Override
    public void adClosed(@NonNull Object adObject, @NonNull AdFormat adFormat) {
        adapterManager.onAdClosed(adObject, adFormat);
    }

    @Override
    public void removeAd(@NonNull AdFormat adFormat, @NonNull Object adObject) {
        // The interface takes the format first while the manager takes the ad object first, so the
        // arguments are swapped to match the manager's order.
        adapterManager.removeAd(adObject, adFormat);
    }
}
