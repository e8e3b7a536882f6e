/*
 * Loads and shows an ad SDK interstitial for the mediation framework, and also supplies bidder
 * tokens. loadInterstitial reads the slot id, consent, age restriction and targeting from local
 * and server extras, applies privacy and test-device settings, then creates an InterstitialAd with
 * a listener that forwards events. The InterstitialAdHolder in interstitialHolder is the state
 * shared by later calls: showInterstitial, isLoaded and getAdObject read it, and onInvalidate
 * destroys the ad and clears it. Any throwable during loading is reported to the listener as a
 * failed load instead of being thrown.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.app.Activity;
import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.my.target.ads.InterstitialAd;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class MyTargetInterstitialAdapter extends MediatedInterstitialAdapter implements MediatedBidderTokenLoader {
    public final MediatedErrorFactory errorMapper;
    public final PrivacyConfigurator privacyConfigurator;
    public final AdapterInfoProvider adapterInfoProvider;
    public final BidderTokenHelper bidderTokenLoader;
    public final MediationParamsFactory paramsHelper;
    public final InterstitialListenerFactory listenerFactory;
    public final InterstitialAdHolderFactory interstitialAdHolderFactory;
    public final TestDeviceConfigurator testDeviceConfigurator;

    /**
     * Replaced on each load that has a slot id; null before the first such load and after
     * onInvalidate.
     */
    public InterstitialAdHolder interstitialHolder;
    /**
     * Set on every load call, including loads that fail for lack of a slot id; getAdObject reads
     * it as the ad unit id.
     */
    public Integer adUnitId;

    public MyTargetInterstitialAdapter() {
        LoaderFactory sdkConfigurator = MyTargetServices.createLoaderFactory();
        errorMapper = new MediatedErrorFactory();
        privacyConfigurator = MyTargetServices.createPrivacyConfigurator();
        adapterInfoProvider = new AdapterInfoProvider();
        bidderTokenLoader = new BidderTokenHelper(sdkConfigurator);
        paramsHelper = new MediationParamsFactory();
        listenerFactory = new InterstitialListenerFactory();
        interstitialAdHolderFactory = MyTargetServices.interstitialAdHolderFactory;
        testDeviceConfigurator = MyTargetServices.createTestDeviceConfigurator();
    }

    @Override
    public void loadInterstitial(@NotNull Context context, @NotNull MediatedInterstitialAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        try {
            paramsHelper.getClass();
            MediationParams mediationParams = new MediationParams(localExtras, serverExtras);
            Integer slotId = mediationParams.parseSlotId();
            adUnitId = slotId;
            // parseBoolean gives false for a missing value or anything other than "true" in any
            // letter case.
            boolean isDebug = Boolean.parseBoolean(serverExtras.get("test_mode"));
            Object googleAid = localExtras.get("google_aid");
            String str = googleAid instanceof String ? (String) googleAid : null;
            // Without a slot id no SDK objects are created, and the listener gets error code 2.
            if (slotId != null) {
                PrivacyConfigurator configurator = privacyConfigurator;
                Boolean hasConsent = mediationParams.userConsent();
                Boolean restrictedData = localExtras.get("age_restricted_user") instanceof Boolean ? (Boolean) localExtras.get("age_restricted_user") : null;
                configurator.getClass();
                // Consent and age restriction are pushed to the static MyTargetPrivacy settings
                // only when present; a null value skips the call.
                if (hasConsent != null) {
                    MyTargetPrivacy.setUserConsent(hasConsent);
                }
                if (restrictedData != null) {
                    MyTargetPrivacy.setUserAgeRestricted(restrictedData);
                }
                testDeviceConfigurator.getClass();
                // Test devices are set only when test_mode is true and google_aid is a String.
                TestDeviceConfigurator.configureTestDevices(isDebug, str);
                interstitialAdHolderFactory.getClass();
                // The holder is published before the ad is built, but interstitialAd is assigned
                // only after loading starts, so until then show and getAdObject find no ad.
                InterstitialAdHolder adHolder = new InterstitialAdHolder(context, new InterstitialStub(), CustomParamsHelper.INSTANCE);
                this.interstitialHolder = adHolder;
                int intValue = slotId.intValue();
                String bidId = mediationParams.bidId();
                Object obj = localExtras.get("age");
                // Age and gender accept any object through toString, so an Integer 25 becomes
                // "25".
                String valueOf = obj != null ? obj.toString() : null;
                Object obj2 = localExtras.get("gender");
                String obj3 = obj2 != null ? obj2.toString() : null;
                List contextTags = mediationParams.contextTags();
                listenerFactory.getClass();
                InterstitialListenerHolder interstitialListenerHolder = new InterstitialListenerHolder(listener, errorMapper);
                // On load the listener runs the MarkReadyAction built from this holder before it
                // reports the load to the mediation side.
                MyTargetInterstitialListener myTargetInterstitialListener = new MyTargetInterstitialListener(interstitialListenerHolder, new MarkReadyAction(adHolder));
                InterstitialAd interstitialAd = new InterstitialAd(intValue, context);
                interstitialAd.useExoPlayer(false);
                interstitialAd.setListener(myTargetInterstitialListener);
                // Age, gender and context tags are written into the SDK ad's custom params before
                // loading starts.
                CustomParamsHelper.applyParams(interstitialAd.getCustomParams(), valueOf, obj3, contextTags);
                // A bid id means the ad is loaded from the bid, otherwise a regular load is made
                if (bidId != null) {
                    interstitialAd.loadFromBid(bidId);
                } else {
                    interstitialAd.load();
                }
                adHolder.interstitialAd = interstitialAd;
                return;
            }
            errorMapper.getClass();
            listener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters"));
        } catch (Throwable th) {
            String message = th.getMessage();
            errorMapper.getClass();
            if (message == null) {
                message = "Unknown reason";
            }
            listener.onInterstitialFailedToLoad(new MediatedAdRequestError(1, message));
        }
    }

    @Override
    public void showInterstitial(@NotNull Activity activity) {
        InterstitialAdHolder holder = interstitialHolder;
        InterstitialAd interstitialAd = holder != null ? holder.interstitialAd : null;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void onInvalidate() {
        // The listener is detached before destroy, and the holder is reset as well as dropped, so
        // any other reference to it sees no ad and loaded false.
        InterstitialAdHolder holder = interstitialHolder;
        if (holder != null) {
            InterstitialAd interstitialAd = holder.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.setListener(null);
                interstitialAd.destroy();
            }
            holder.interstitialAd = null;
            holder.loaded = false;
        }
        this.interstitialHolder = null;
    }

    @Override
    public boolean isLoaded() {
        InterstitialAdHolder holder = interstitialHolder;
        // False when no holder exists, for example before loading or after onInvalidate.
        return holder != null ? holder.loaded : false;
    }

    @NotNull
    @Override
    public MediatedAdapterInfo getAdapterInfo() {
        return adapterInfoProvider.getAdapterInfo();
    }

    @Nullable
    @Override
    public MediatedAdObject getAdObject() {
        // An ad object exists only while an SDK ad is held; the ad unit id is the slot id as text,
        // so slot 12345 gives "12345".
        InterstitialAdHolder holder = interstitialHolder;
        InterstitialAd interstitialAd = holder != null ? holder.interstitialAd : null;
        if (interstitialAd != null) {
            MediatedAdObjectInfo.Builder builder = new MediatedAdObjectInfo.Builder();
            Integer num = adUnitId;
            return new MediatedAdObject(interstitialAd, builder.setAdUnitId(num != null ? num.toString() : null).build());
        }
        return null;
    }

    @Override // com.monetization.ads.mediation.base.MediatedBidderTokenLoader
    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> map, @NotNull MediatedBidderTokenLoadListener mediatedBidderTokenLoadListener) {
        MediatedBannerSize bannerSize = null;
        bidderTokenLoader.getClass();
        try {
            bidderTokenLoader.sdkConfig.getClass();
            mediatedBidderTokenLoadListener.onBidderTokenLoaded(MyTargetManager.getBidderToken(context), bannerSize);
        } catch (Exception e10) {
            mediatedBidderTokenLoadListener.onBidderTokenFailedToLoad(e10.toString());
        }
    }
}
