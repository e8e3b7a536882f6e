/*
 * Bridges the mediation host's banner requests to the Appnext SDK. loadBanner reads the placement
 * id and a size from the request, runs Appnext.init, builds an AppnextBannerLoader and starts
 * loading with a callback tied to the host listener. Bad parameters or any thrown error are
 * reported to the listener as a failure instead. The stored loader and placement id are the shared
 * state: getAdObject exposes the loaded BannerView, and onInvalidate tears it down and clears the
 * loader so that later calls see nothing loaded.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppnextBannerAdapter extends MediatedBannerAdapter {

    public final MediatedErrorMapper errorMapper = new MediatedErrorMapper();
    public final AdRequestValidator requestValidator = new AdRequestValidator();
    public final BannerSizeResolver sizeResolver = new BannerSizeResolver();
    public final AppnextAdSession adSession = AdapterFactories.createAdSession();
    public final AppnextBannerHolder bannerConfigs = AdapterFactories.getBannerConfigs();
    public final BannerAdHelper adHelper = new BannerAdHelper();
    public final AdapterInfoProvider infoProvider = new AdapterInfoProvider();

    // State fields
    public String placementId;
    /**
     * Null until a valid loadBanner call and null again after onInvalidate; getAdObject and
     * onInvalidate both read it.
     */
    public AppnextBannerLoader bannerLoader;

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        infoProvider.getClass();
        return new MediatedAdapterInfo.Builder()
                .setAdapterVersion("2.7.6.473.18")
                .setNetworkName("appnext")
                .setNetworkSdkVersion("2.7.6.473.18")
                .build();
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        var loader = bannerLoader;
        // Yields null when no load has started, after invalidation, or when the loader's
        // bannerView is null.
        BannerView bannerView = loader != null ? loader.bannerView : null;
        if (bannerView != null) {
            // The ad unit id is the placement id stored by the last valid loadBanner call.
            MediatedAdObjectInfo mediatedAdObjectInfo = (new MediatedAdObjectInfo
                    .Builder())
                    .setAdUnitId(placementId)
                    .build();
            return new MediatedAdObject(bannerView, mediatedAdObjectInfo);
        }
        return null;
    }

    @Override
    public void loadBanner(@NotNull Context context, @NotNull MediatedBannerAdapterListener listener, @NotNull Map<String, ? extends Object> extras, @NotNull Map<String, String> stringParams) {
        try {
            requestValidator.getClass();

            var params = new AdRequestParams(extras, stringParams);

            var placementID = stringParams.get("placement_id");
            // Null when neither the string params nor the extras give a usable width and height,
            // or when the size exceeds the screen or fits no supported banner; the check below
            // then treats the request as invalid.
            var resolvedBannerSize = sizeResolver.resolveBannerSize(params);

            // Both values are required; a missing placement_id or an unresolvable size goes to the
            // code-2 branch without touching the SDK.
            if (placementID != null && resolvedBannerSize != null) {
                // Stored only after validation, so getAdObject reports the placement of the
                // accepted request.
                this.placementId = placementID;
                adSession.getClass();
                // Appnext.init runs on every valid request, before the loader is built.
                Appnext.init(context);

                // The config is the value held by the shared banner holder from AdapterFactories,
                // the same object for every banner adapter.
                bannerLoader = new AppnextBannerLoader(context, resolvedBannerSize, (BannerConfig) bannerConfigs.lazySdk.getValue());
                adHelper.getClass();

                var loadCallback = new BannerLoadCallback(listener, errorMapper);

                var userConsentParam = extras.get("user_consent");
                // Only an actual Boolean counts; a string "true" or any other type leaves consent
                // null.
                Boolean userConsent = userConsentParam instanceof Boolean ? (Boolean) userConsentParam : null;
                // parseBoolean yields false for a missing key or for any text other than true
                // ignoring case, e.g. "TRUE" gives true and "yes" gives false.
                var adSoundEnabled = Boolean.parseBoolean(stringParams.get("ad_sound_enabled"));
                // The third argument receives the inverse of ad_sound_enabled, so a missing flag
                // passes true.
                bannerLoader.loadBanner(
                        placementID,
                        userConsent,
                        !adSoundEnabled,
                        loadCallback
                );
            } else {
                errorMapper.getClass();
                // Code 2 marks invalid request parameters, the same code the mapper uses for
                // unknown errors.
                listener.onAdFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters"));
            }
        } catch (Throwable e) {
            // Any throwable from validation, init or loader setup becomes a code-1 failure instead
            // of reaching the host.
            String messageOrFallback;
            String message = e.getMessage();
            // A throwable without a message, such as a bare NullPointerException, is reported as
            // "Unknown reason".
            messageOrFallback = message == null ? "Unknown reason" : message;
            errorMapper.getClass();
            listener.onAdFailedToLoad(new MediatedAdRequestError(
                    1,
                    messageOrFallback
            ));
        }
    }

    @Override
    public void onInvalidate() {
        AppnextBannerLoader loader = this.bannerLoader;
        if (loader != null) {
            BannerView bannerView = loader.bannerView;
            if (bannerView != null) {
                // Detaching the listener before destroy means the adapter's callback no longer
                // receives this view's events.
                bannerView.setBannerListener(null);
                bannerView.destroy();
            }
            // Clearing the loader's own reference as well as the field below leaves any code still
            // holding the loader with no view.
            loader.bannerView = null;
        }

        // From here on getAdObject returns null until the next valid loadBanner.
        this.bannerLoader = null;
    }
}
