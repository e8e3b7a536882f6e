/*
 * Creates and loads one Chartboost Banner per request. requestBanner first rejects devices below
 * Android 8.0, then applies privacy consent and starts the SDK through SdkInitializer. It then
 * builds the Banner with a callback proxy and mediation metadata, and either reports an already
 * cached ad or starts caching. The Banner is kept in the banner field so the adapter can expose or
 * detach it.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import android.content.Context;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.ads.Banner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BannerLoader {

    /**
     * Stays null until a request on a supported version builds a Banner, and is cleared by
     * ChartboostBannerAdapter.onInvalidate.
     */
    @Nullable
    public Banner banner;

    @NotNull
    public final Context context;
    @NotNull
    public final Banner.BannerSize bannerSize;
    @NotNull
    public final SdkInitializer initializer;
    @NotNull
    public final BannerFactory bannerFactory;
    @NotNull
    public final NetworkConfig mediationConfig;
    @NotNull
    public final CacheChecker cacheHelper;
    @NotNull
    public final SdkVersionChecker versionChecker;

    public BannerLoader(
            @NotNull Context context,
            @NotNull Banner.BannerSize bannerSize,
            @NotNull SdkInitializer initializer,
            @NotNull BannerFactory bannerFactory,
            @NotNull NetworkConfig mediationConfig,
            @NotNull CacheChecker cacheHelper,
            @NotNull SdkVersionChecker versionChecker
    ) {
        this.context = context;
        this.bannerSize = bannerSize;
        this.initializer = initializer;
        this.bannerFactory = bannerFactory;
        this.mediationConfig = mediationConfig;
        this.cacheHelper = cacheHelper;
        this.versionChecker = versionChecker;
    }

    public final void requestBanner(
            @NotNull String appId,
            @NotNull String appSignature,
            @NotNull String location,
            @Nullable Boolean isUserConsent,
            @Nullable Boolean isAgeRestrictedUser,
            @NotNull String sdkVersion,
            @NotNull BannerListenerWrapper listener
    ) {
        // This check comes first, so on older API levels no SDK call is made. The failure is
        // reported through the wrapper's code mapping with code 1.
        if (!SdkVersionChecker.isSdkVersionSupported()) {
            listener.notifyFailed(
                    1,
                    "Chartboost SDK is not supported on Android < 8.0 due to usage of " +
                            "java.time.Duration"
            );
        } else {
            // Consent is applied on every request, before any Banner is created, while the SDK
            // start itself runs only once per process.
            initializer.applyConsentAndStart(context, appId, appSignature, isUserConsent, isAgeRestrictedUser);
            BannerCallbackProxy callback = new BannerCallbackProxy();
            Mediation mediation = new Mediation(
                    mediationConfig.networkName,
                    sdkVersion,
                    mediationConfig.networkSdkVersion
            );
            Banner banner = new Banner(
                    context,
                    location,
                    bannerSize,
                    callback,
                    mediation
            );
            // The delegate can only be set now because ChartboostBannerListener needs the Banner.
            // Any callback fired during the constructor would meet a null delegate and be dropped.
            callback.delegate = new ChartboostBannerListener(listener, banner);
            // Stored before caching starts, so getAdObject can return the view even while it is
            // still loading.
            this.banner = banner;
            banner.addOnAttachStateChangeListener(new BannerAttachListener(banner));
            BannerLoadedCallback loadedCallback = new BannerLoadedCallback(listener, banner);
            // An already cached banner is reported at once, otherwise caching starts
            if (banner.isCached()) {
                loadedCallback.invoke();
            } else {
                banner.cache();
            }
        }
    }
}
