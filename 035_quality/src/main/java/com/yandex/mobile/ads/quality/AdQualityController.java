package com.yandex.mobile.ads.quality;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appharbr.sdk.configuration.AHSdkConfiguration;
import com.appharbr.sdk.engine.AdAnalysisParameters;
import com.appharbr.sdk.engine.adformat.AdFormat;

/**
 * The verifier's calls into the scanner SDK: initialization, the analysis of one ad, and the ad's
 * display, click, close and removal.
 */
public interface AdQualityController {

    void initializeSDK(@NonNull Context context, @NonNull AHSdkConfiguration configuration,
                       @NonNull InitializationCallback callback);

    void analyzeAd(@NonNull AdAnalysisParameters parameters, @NonNull VerificationResumer listener);

    void adClicked(@NonNull Object adObject, @NonNull AdFormat adFormat);

    void onAdDisplayed(@NonNull Object adObject, @NonNull AdFormat adFormat);

    void adClosed(@NonNull Object adObject, @NonNull AdFormat adFormat);

    void removeAd(@NonNull AdFormat adFormat, @NonNull Object adObject);
}
