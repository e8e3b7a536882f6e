/*
 * Loads Google native ads for the mediation framework. loadAd needs a non-empty ad unit id, then
 * initializes the SDK with the mute setting and maps the ad_choices and media_aspect_ratio server
 * extras through AdExtras lookup tables. It asks loaderFactory for a new NativeAdLoader, built
 * with a NativeAdLoadedHandler that holds this adapter. The loader then gets a
 * GoogleNativeAdRequest and a GoogleNativeAdCallback that wraps the listener, the image mapper and
 * the AdChoices gravity. getAdObject reads ad and adUnitId, and returns null while ad is null.
 */
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.Gravity;

import com.google.android.gms.ads.MobileAds;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class GoogleNativeAdapter extends MediatedNativeAdapter {
    public final AdapterInfoProvider config;
    public final GoogleErrorMapper errorMapper;
    public final GoogleAdapterHelper requestFactory;
    public final EmptyAdOptions optionsFactory;
    public final NativeImageMapper imageMapper;
    public final GooglePrivacyController privacyController;
    public final NativeAdapterFactory loaderFactory;
    public Object ad;
    /**
     * Set on each accepted load, before the loader starts, so getAdObject reports the unit of the
     * latest request.
     */
    public String adUnitId;

    public GoogleNativeAdapter(AdapterInfoProvider config, GoogleErrorMapper errorMapper,
            GoogleAdapterHelper requestFactory, EmptyAdOptions optionsFactory,
            NativeImageMapper imageMapper, GooglePrivacyController privacyController,
            NativeAdapterFactory loaderFactory) {
        this.config = config;
        this.errorMapper = errorMapper;
        this.requestFactory = requestFactory;
        this.optionsFactory = optionsFactory;
        this.imageMapper = imageMapper;
        this.privacyController = privacyController;
        this.loaderFactory = loaderFactory;
    }

    public abstract GoogleMediationNetwork getGoogleMediationNetwork();

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return config.createAdapterInfo(getGoogleMediationNetwork());
    }

    /**
     * Wraps the loaded ad object as it is, with no conversion, together with the current adUnitId.
     */
    @Nullable
    public MediatedAdObject getAdObject() {
        Object loadedAd = this.ad;
        if (loadedAd != null) {
            MediatedAdObjectInfo objectInfo = new MediatedAdObjectInfo.Builder()
                    .setAdUnitId(adUnitId)
                    .build();

            return new MediatedAdObject(loadedAd, objectInfo);
        } else {
            return null;
        }
    }

    public void loadAd(@NotNull Context context, @NotNull MediatedNativeAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        try {
            AdExtras extras = new AdExtras(localExtras, serverExtras);
            String adUnitId = serverExtras.get("ad_unit_id");

            if (adUnitId != null && adUnitId.length() != 0) {
                // Only "true", in any case, leaves sound on; a missing ad_sound_enabled mutes the
                // app.
                boolean isMuted = !Boolean.parseBoolean(serverExtras.get("ad_sound_enabled"));
                MobileAds.initialize(context);
                MobileAds.setAppMuted(isMuted);

                this.adUnitId = adUnitId;

                // The ad_choices key is looked up twice. GRAVITY_BY_POSITION gives the gravity for
                // the callback, and POSITION_INDEX below gives the placement for the request. A
                // missing or unknown key gives null in both lookups, which falls back to the
                // defaults.
                Integer gravity = (Integer) AdExtras.GRAVITY_BY_POSITION.get(serverExtras.get("ad_choices"));
                GoogleNativeAdCallback callback = new GoogleNativeAdCallback(
                        // Note: default ad choices position is the top right corner
                        gravity != null ? gravity : Gravity.TOP | Gravity.RIGHT,
                        context,
                        errorMapper,
                        imageMapper,
                        listener
                );

                // A new loader is created for every accepted request, so no loader state carries
                // over between loads.
                NativeAdLoader loader = loaderFactory.createNativeAdapter(
                        context,
                        new NativeAdLoadedHandler(this)
                );

                Integer adChoices = (Integer) AdExtras.POSITION_INDEX.get(serverExtras.get("ad_choices"));
                // A missing or unknown media_aspect_ratio gives null, which the request turns into
                // 0; a missing ad_choices gives placement 1.
                Integer mediaAspectRatio =
                        (Integer) AdExtras.ORIENTATION_BY_NAME.get(serverExtras.get("media_aspect_ratio"));

                loader.loadAd(
                        new GoogleNativeAdRequest(
                                adUnitId,
                                extras.getContentUrl(),
                                extras.getContextTags(),
                                extras.getUserConsent(),
                                extras.isAgeRestricted(),
                                adChoices != null ? adChoices : 1,
                                mediaAspectRatio != null ? mediaAspectRatio : 0
                        ),
                        callback
                );
                return;
            }
            // Reached only when ad_unit_id is missing or empty; createError reports code 1.
            listener.onAdFailedToLoad(GoogleErrorMapper.createError("Invalid ad request parameters"));
        } catch (Throwable throwable) {
            // Any exception, including one from SDK initialization or a failed cast of a lookup
            // value, becomes code 1 with its message or "Unknown reason".
            listener.onAdFailedToLoad(
                    GoogleErrorMapper.createError(
                            throwable.getMessage()
                    )
            );
        }
    }
}
