/*
 * Loads and shows one Chartboost rewarded ad. loadAd rejects unsupported devices, starts the SDK
 * with the app credentials and consent flags, then builds a Rewarded object tagged with mediation
 * details. A cached ad is reported as loaded at once; otherwise caching is requested, and the
 * result arrives through RewardedListener. showAd shows the ad only once it is cached.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Rewarded;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class RewardedLoader {

    public final Context context;
    public final SdkInitializer initializer;
    public final ChartboostSdkSession rewardedFactory;
    public final NetworkConfig mediationInfo;
    public final CacheChecker mainThreadRunner;
    public final SdkVersionChecker versionChecker;

    /**
     * Replaced by each loadAd that passes the version check, and set to null externally when the
     * adapter is invalidated.
     */
    public Rewarded rewarded;

    public RewardedLoader(Context context, SdkInitializer initializer, ChartboostSdkSession rewardedFactory, NetworkConfig mediationInfo,
                          CacheChecker mainThreadRunner, SdkVersionChecker versionChecker) {
        this.context = context;
        this.initializer = initializer;
        this.rewardedFactory = rewardedFactory;
        this.mediationInfo = mediationInfo;
        this.mainThreadRunner = mainThreadRunner;
        this.versionChecker = versionChecker;
    }

    public final void loadAd(String appId, String appSignature, String placementName, Boolean userConsent, Boolean ageRestricted,
                             String sdkVersion, RewardedListenerWrapper listener) {
        // The support check runs first, so on unsupported systems nothing is started or created,
        // and code 1 goes to the inner listener.
        if (!SdkVersionChecker.isSdkVersionSupported()) {
            MediatedAdRequestError error = MediatedErrorMapper.createError(1,
                    "Chartboost SDK is not supported on Android < 8.0 due to usage of java.time.Duration");
            listener.listener.onRewardedAdFailedToLoad(error);

            return;
        }

        this.initializer.applyConsentAndStart(context, appId, appSignature, userConsent, ageRestricted);
        RewardedListener adListener = new RewardedListener(listener);
        // Combines NetworkConfig's network name and network SDK version with the caller's
        // sdkVersion.
        Mediation mediation = new Mediation(this.mediationInfo.networkName, sdkVersion, this.mediationInfo.networkSdkVersion);
        Rewarded adObject = new Rewarded(placementName, adListener, mediation);
        this.rewarded = adObject;

        RewardedLoadedRef callback = new RewardedLoadedRef(listener);

        // An ad that is already cached is reported as loaded right away
        if (adObject.isCached()) {
            callback.invoke();
        }
        else {
            adObject.cache();
        }
    }

    public final void showAd() {
        String isReady = "is ad ready - " + (this.rewarded != null ? this.rewarded.isCached() : null);

        // Showing an uncached or absent ad is skipped, and no error reaches the listener.
        if (this.rewarded != null && this.rewarded.isCached()) {
            this.rewarded.show();
        }
    }
}
