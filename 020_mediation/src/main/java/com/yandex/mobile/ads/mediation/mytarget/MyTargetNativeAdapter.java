/*
 * Loads MyTarget native ads for the mediation SDK and supplies MyTarget bidder tokens. loadAd
 * parses the slot id and extras, applies privacy and test-device settings, and wires two MyTarget
 * listeners around one NativeAdContext that holds the mediation listener. It then starts a
 * NativeAd load, either from a bid or by slot id alone. The parsed slot id stays in a field that
 * getAdObject later reports as the ad unit id, next to whatever NativeAd the nativeAd field holds.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapter;
import com.monetization.ads.mediation.nativeads.MediatedNativeAdapterListener;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;
import com.my.target.nativeads.NativeAd;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MyTargetNativeAdapter
        extends MediatedNativeAdapter implements MediatedBidderTokenLoader {

    /**
     * Set on each loadAd call, to null when parsing finds no slot id; read by getAdObject.
     */
    @Nullable
    public Integer slotId;

    /**
     * Never assigned in this class; getAdObject returns null while it is null.
     */
    @Nullable
    public NativeAd nativeAd;

    @NotNull
    public final MediationParamsFactory paramsHelper;
    @NotNull
    public final MediatedErrorFactory errorReporter;
    @NotNull
    public final AssetFactory assetFactory;
    @NotNull
    public final PrivacyConfigurator privacyConfigurator;
    @NotNull
    public final NativeAdMapperFactory nativeAdMapperFactory;
    @NotNull
    public final AdapterInfoProvider adapterInfoProvider;
    @NotNull
    public final BidderTokenHelper tokenLoader;
    @NotNull
    public final NativeAdContextFactory nativeAdContextFactory;
    @NotNull
    public final TestDeviceConfigurator testDeviceConfigurator;

    /**
     * Each adapter gets its own collaborators, except the asset factory, which is the single
     * static instance from MyTargetServices.
     */
    public MyTargetNativeAdapter() {
        LoaderFactory loaderFactory = MyTargetServices.createLoaderFactory();
        this.errorReporter = new MediatedErrorFactory();
        this.privacyConfigurator = MyTargetServices.createPrivacyConfigurator();
        this.adapterInfoProvider = new AdapterInfoProvider();
        this.tokenLoader = new BidderTokenHelper(loaderFactory);
        this.paramsHelper = new MediationParamsFactory();
        this.nativeAdContextFactory = new NativeAdContextFactory();
        this.nativeAdMapperFactory = new NativeAdMapperFactory();
        this.assetFactory = MyTargetServices.assetFactory;
        this.testDeviceConfigurator = MyTargetServices.createTestDeviceConfigurator();
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        MediatedAdObject mediatedAdObject = null;
        if (nativeAd != null) {
            // An Integer slot id of 12345 becomes the ad unit id "12345"; a null slot id gives a
            // null ad unit id.
            String slotId = null != this.slotId ? String.valueOf(this.slotId) : null;
            mediatedAdObject = new MediatedAdObject(
                    nativeAd, new MediatedAdObjectInfo.Builder().setAdUnitId(slotId).build());
        }
        return mediatedAdObject;
    }

    @Override
    public void loadAd(
            @NotNull Context localContext,
            @NotNull MediatedNativeAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras,
            @NotNull Map<String, String> serverExtras) {
        // Any Throwable, including parsing errors, becomes a load failure with code 1. A
        // synchronous failure therefore always reaches the listener.
        try {
            MediationParams mediationParams = new MediationParams(localExtras, serverExtras);
            slotId = mediationParams.parseSlotId();
            // parseBoolean yields true only for "true" in any letter case; a missing key gives
            // null and so false.
            boolean testMode = Boolean.parseBoolean(serverExtras.get("test_mode"));
            Object googleAid = localExtras.get("google_aid");
            String aid = null;
            // A google_aid of any other type is ignored and aid stays null.
            if (googleAid instanceof String) {
                aid = (String) googleAid;
            }
            // A null slot id skips all setup and reports code 2 instead of loading.
            if (slotId != null) {
                Boolean consent = mediationParams.userConsent();
                Object age = localExtras.get("age_restricted_user");
                Boolean ageRestricted = null;
                if (age instanceof Boolean) {
                    ageRestricted = (Boolean) age;
                }
                // MyTargetPrivacy is set through static calls, so a value changes only when the
                // extras carry it; absent keys leave whatever an earlier load set.
                if (consent != null) {
                    MyTargetPrivacy.setUserConsent(consent);
                }
                if (ageRestricted != null) {
                    MyTargetPrivacy.setUserAgeRestricted(ageRestricted);
                }
                TestDeviceConfigurator.configureTestDevices(testMode, aid);
                NativeAdMapper nativeAdMapper = new NativeAdMapper(localContext, new BitmapDrawableFactory());
                NativeAdAssignAction action = new NativeAdAssignAction(this);
                String bid = mediationParams.bidId();
                Object userAgeValue = localExtras.get("age");
                // Any non-null value is passed as text, e.g. an Integer 25 becomes "25".
                String userAge = userAgeValue != null ? userAgeValue.toString() : null;
                Object userGenderValue = localExtras.get("gender");
                String userGender = userGenderValue != null ? userGenderValue.toString() : null;
                List targetingList = mediationParams.contextTags();
                // Both MyTarget listeners share this one context, so load and AdChoices callbacks
                // reach the same mediation listener and error factory.
                NativeAdContext nativeAdContext = new NativeAdContext(
                        nativeAdMapper,
                        errorReporter,
                        listener,
                        new StubCallback(),
                        new StubListener());
                MyTargetNativeAdListener adListener = new MyTargetNativeAdListener(nativeAdContext, action);
                NativeChoicesOptionListener adChoicesListener = new NativeChoicesOptionListener(nativeAdContext);
                // A new NativeAd and new listener objects are created on every load; nothing from
                // a previous load is reused.
                NativeAd ad = new NativeAd(slotId, localContext);
                ad.setListener(adListener);
                ad.setAdChoicesOptionListener(adChoicesListener);
                ad.setCachePolicy(1);
                ad.useExoPlayer(false);
                CustomParamsHelper.applyParams(ad.getCustomParams(), userAge, userGender, targetingList);
                // A bid id from the extras selects bid-based loading; without one the ad loads by
                // slot id alone.
                if (bid != null) {
                    ad.loadFromBid(bid);
                } else {
                    ad.load();
                }
            } else {
                listener.onAdFailedToLoad(
                        new MediatedAdRequestError(2, "Invalid ad request parameters")
                );
            }
        } catch (Throwable ex) {
            // Throwables without a message are reported as "Unknown reason".
            String message = ex.getMessage();
            if (message == null) {
                message = "Unknown reason";
            }
            listener.onAdFailedToLoad(
                    new MediatedAdRequestError(1, message)
            );
        }
    }


    @Override
    public void loadBidderToken(
            @NotNull Context context, @NotNull Map<String, String> serverExtras,
            @NotNull MediatedBidderTokenLoadListener listener) {
        // Native ads have no banner size, so the token is always reported with a null size.
        MediatedBannerSize bannerSize = null;
        try {
            listener.onBidderTokenLoaded(MyTargetManager.getBidderToken(context), bannerSize);
        } catch (Exception e) {
            // Only Exception subclasses reach this branch, not Errors; the failure text is
            // toString(), which carries the exception class name before its message.
            listener.onBidderTokenFailedToLoad(e.toString());
        }
    }
}
