/*
 * Native-ad entry point for the mediation framework. loadAd reads the placement from server
 * extras, initializes the Appnext SDK and starts a NativeAd load whose AppnextNativeAdListener
 * reports back to the framework listener. Consent comes from local extras and mute from the
 * inverse of ad_sound_enabled. When an ad loads, a NativeAdAssigner over this adapter receives it,
 * and getAdObject exposes the nativeAd field with the placement id and banner id. A missing
 * placement fails with code 2, and any Throwable during loadAd fails with code 1.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.content.Context;

import com.appnext.base.Appnext;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppnextNativeAdapter extends MediatedNativeAdapter {
    public final MediatedErrorMapper errorMapper = new MediatedErrorMapper();
    public final AdRequestValidator requestValidator = new AdRequestValidator();
    public final AppnextAdSession adSession = AdapterFactories.createAdSession();
    public final AppnextNativeHolder nativeHolder = AdapterFactories.getNativeFactory();
    public final NativeAdHelper nativeHelper = new NativeAdHelper();
    public final NativeImageFactoryProvider imageFactoryProvider = new NativeImageFactoryProvider();
    public final AdapterInfoProvider infoProvider = new AdapterInfoProvider();
    /**
     * Not assigned anywhere in this class; getAdObject returns null while it is null.
     */
    public NativeAd nativeAd;
    /**
     * Set at the start of every loadAd, even when it is null and the request is then rejected.
     */
    public String placementId;

    @Override
    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        this.infoProvider.getClass();

        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder();
        builder.setAdapterVersion("2.7.6.473.18");
        builder.setNetworkName("appnext");
        // The adapter version and the SDK version are reported as the same string.
        builder.setNetworkSdkVersion("2.7.6.473.18");
        return builder.build();
    }

    @Nullable
    public MediatedAdObject getAdObject() {
        NativeAd nativeAd = this.nativeAd;
        MediatedAdObject mediatedAdObject = null;
        // No ad object can be built until a NativeAd has been stored.
        if (nativeAd != null) {
            MediatedAdObjectInfo.Builder builder = new MediatedAdObjectInfo.Builder();
            builder.setAdUnitId(this.placementId);
            builder.setAdId(nativeAd.getBannerID());
            mediatedAdObject = new MediatedAdObject(nativeAd, builder.build());
        }
        return mediatedAdObject;
    }

    @Override
    public void loadAd(
            @NotNull Context context,
            @NotNull MediatedNativeAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras,
            @NotNull Map<String, String> serverExtras
    ) {
        try {
            this.requestValidator.getClass();
            String placementId = serverExtras.get("placement_id");
            // Stored before the null check, so a rejected request still overwrites any earlier
            // placement id.
            this.placementId = placementId;

            this.imageFactoryProvider.getClass();
            NativeImageFactory nativeImageFactory = new NativeImageFactory();

            // A missing placement_id fails with code 2 and a fixed message, before the SDK is
            // initialized or any ad is created.
            if (placementId == null) {
                this.errorMapper.getClass();
                listener.onAdFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters"));
                return;
            }
            this.adSession.getClass();

            // Appnext.init runs on every request that has a placement id, not only the first.
            Appnext.init(context);

            Function1 onLoaded = new NativeAdAssigner(this);
            AppnextSdkSession nativeHolderSdk = (AppnextSdkSession) nativeHolder.lazySdk.getValue();

            nativeHelper.getClass();
            AdapterDependencies nativeAdCallback = new AdapterDependencies(
                    context, listener, errorMapper, nativeImageFactory, new AppnextAdFactory(), new AppnextMediaHolder());

            Object userConsent = localExtras.get("user_consent");
            // Only an actual Boolean counts as consent; a missing key or a value of any other type
            // gives null, which is later sent as "null".
            Boolean valueOf = userConsent instanceof Boolean ? (Boolean) userConsent : null;
            // Sound is off unless ad_sound_enabled parses as true, ignoring case. For example,
            // "true" gives playVideoMuted false, while "yes" or a missing key gives true.
            boolean playVideoMuted = !Boolean.parseBoolean(serverExtras.get("ad_sound_enabled"));

            nativeHolderSdk.getClass();
            // The NativeAd stays local here; loadAd itself does not store it in the nativeAd
            // field.
            NativeAd nativeAd = new NativeAd(context, placementId);
            nativeAd.setParams("consent", String.valueOf(valueOf));
            // The listener is attached before loadAd so that the load result reaches the framework
            // listener.
            nativeAd.setAdListener(
                    new AppnextNativeAdListener(context, playVideoMuted, nativeAdCallback, onLoaded));
            NativeAdRequest adRequest = new NativeAdRequest();
            nativeAd.loadAd(adRequest);
        } catch (Throwable th) {
            MediatedErrorMapper mediatedErrorMapper = this.errorMapper;
            String message = th.getMessage();
            mediatedErrorMapper.getClass();
            if (message == null) {
                // A Throwable without a message is reported with this fixed text, code 1.
                message = "Unknown reason";
            }
            MediatedAdRequestError adParsingError = new MediatedAdRequestError(1, message);
            listener.onAdFailedToLoad(adParsingError);
        }
    }
}
