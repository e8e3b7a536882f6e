/*
 * Bridges the mediation banner interface to the myTarget banner view. loadBanner parses the
 * parameters, applies privacy and test-device settings, and builds a MyTargetView inside a
 * BannerAdHolder. It then starts either a bid-based or a plain load, with SDK callbacks routed
 * through BannerViewListener. getAdObject exposes the held view, onInvalidate tears it down, and
 * loadBidderToken resolves a size from width and height extras before fetching a token.
 * bannerLoader and slotId are the state these calls share, so a load must run before getAdObject
 * can return anything.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import android.content.Context;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.my.target.ads.MyTargetView;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Banner Adapter
 */

public abstract class MyTargetBannerAdapter extends MediatedBannerAdapter
        implements MediatedBidderTokenLoader
{

    public final MediatedErrorFactory errorFactory;
    public final PrivacyConfigurator privacyHelper;
    public final AdapterInfoProvider adapterInfoProvider;
    public final AdSizeSelector sizeResolver;
    public final BidderTokenHelper bidderTokenHelper;
    public final MediationParamsFactory paramsHelper;
    public final BannerAdHolderFactory bannerAdHolderFactory;
    public final BannerEventHelper bannerListenerHelper;
    public final TestDeviceConfigurator testDeviceConfigurator;

    /**
     * Current holder. It is set before the view exists, gets its view after the load call starts,
     * and is cleared by onInvalidate.
     */
    @Nullable
    public BannerAdHolder bannerLoader;

    /**
     * Slot parsed on the last load attempt. It is kept after a rejected request and after
     * onInvalidate, and getAdObject reports it as the ad unit id.
     */
    @Nullable
    public Integer slotId;

    /**
     * bannerAdHolderFactory is a static field of MyTargetServices, so every adapter instance
     * shares it; the LoaderFactory is used only by BidderTokenHelper.
     */
    public MyTargetBannerAdapter() {
        LoaderFactory sdkConfig = MyTargetServices.createLoaderFactory();
        this.errorFactory = new MediatedErrorFactory();
        this.privacyHelper = MyTargetServices.createPrivacyConfigurator();
        this.adapterInfoProvider = new AdapterInfoProvider();
        this.sizeResolver = new AdSizeSelector();
        this.bidderTokenHelper = new BidderTokenHelper(sdkConfig);
        this.paramsHelper = new MediationParamsFactory();
        this.bannerAdHolderFactory = MyTargetServices.bannerAdHolderFactory;
        this.bannerListenerHelper = new BannerEventHelper();
        this.testDeviceConfigurator = MyTargetServices.createTestDeviceConfigurator();
    }

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.getAdapterInfo();
    }

    /**
     * Returns false, so the mediation layer does not track impressions on its own.
     */
    public boolean getShouldTrackImpressionAutomatically() {
        return false;
    }

    /**
     * Returns null until the holder has a view. For example, slotId 12345 produces an object whose
     * ad unit id is "12345", and a null slot leaves the id null.
     */
    @Nullable
    public MediatedAdObject getAdObject() {
        MyTargetView adView = null;
        BannerAdHolder bannerAdHolder = this.bannerLoader;
        if (bannerAdHolder != null)
        {
            adView = bannerAdHolder.adView;
        }

        MediatedAdObject adObject;
        if (adView != null)
        {
            MediatedAdObjectInfo.Builder builder = new MediatedAdObjectInfo.Builder();
            Integer stringSlot = this.slotId;
            adObject = new MediatedAdObject(adView, builder
                    .setAdUnitId(stringSlot != null ? stringSlot.toString() : null)
                    .build());
        }
        else
        {
            adObject = null;
        }

        return adObject;
    }

    public void loadBanner(@NotNull Context context, @NotNull MediatedBannerAdapter.MediatedBannerAdapterListener listener, @NotNull Map<String, ? extends Object> localParams, @NotNull Map<String, String> serverParams)
    {
        try
        {
            // This and the later getClass() calls only dereference a collaborator. A null
            // collaborator throws NullPointerException, which the catch reports as code 1.
            this.paramsHelper.getClass();
            MediationParams params = new MediationParams(localParams, serverParams);
            Integer slotId;
            // Assigned before validation, so a rejected request still overwrites the previous
            // slotId, possibly with null.
            this.slotId = slotId = params.parseSlotId();
            // The size may be null when nothing fits the request; it is rejected below together
            // with a missing slot.
            MyTargetView.AdSize adSize = this.sizeResolver.selectAdSize(context, params);
            // parseBoolean treats a missing key, or anything other than "true" ignoring case, as
            // false.
            boolean testMode = Boolean.parseBoolean(serverParams.get("test_mode"));
            Object aId = localParams.get("google_aid");
            // An advertising id that is not a String is dropped rather than converted.
            String aIdStub = aId instanceof String ? (String) aId : null;
            if (slotId != null && adSize != null)
            {
                PrivacyConfigurator privacyHelper = this.privacyHelper;
                Boolean userConsent = params.userConsent();
                Object ageRestrictedValue = localParams.get("age_restricted_user");
                Boolean ageRestricted = ageRestrictedValue instanceof Boolean ? (Boolean) ageRestrictedValue : null;
                privacyHelper.getClass();
                // Privacy flags are set globally and only when supplied, so earlier
                // MyTargetPrivacy values persist otherwise.
                if (userConsent != null)
                {
                    MyTargetPrivacy.setUserConsent(userConsent);
                }

                if (ageRestricted != null)
                {
                    MyTargetPrivacy.setUserAgeRestricted(ageRestricted);
                }

                this.testDeviceConfigurator.getClass();
                TestDeviceConfigurator.configureTestDevices(testMode, aIdStub);
                this.bannerAdHolderFactory.getClass();
                // The holder is stored before the view is created. If a later step throws,
                // bannerLoader keeps a holder with no view and getAdObject returns null.
                BannerAdHolder holder = new BannerAdHolder(context, adSize, CustomParamsHelper.INSTANCE, new AdViewCallbacksStub());
                this.bannerLoader = holder;
                int slotLocal = slotId.intValue();
                String adMarkup = params.bidId();
                Object age = localParams.get("age");
                // age and gender accept any object and are forwarded as their toString text;
                // absent keys give null.
                String ageText = age != null ? age.toString() : null;
                Object gender = localParams.get("gender");
                String sexText = gender != null ? gender.toString() : null;
                List contextData = params.contextTags();
                MediatedErrorFactory errorFactory = this.errorFactory;
                this.bannerListenerHelper.getClass();
                BannerListenerHolder listenerHolder = new BannerListenerHolder(listener, errorFactory);
                BannerViewListener viewListener = new BannerViewListener(listenerHolder);
                MyTargetView adView = new MyTargetView(context);
                adView.setListener(viewListener);
                adView.setAdSize(adSize);
                adView.setSlotId(slotLocal);
                // Disables automatic refresh, so the view shows only the ad loaded by this call.
                adView.setRefreshAd(false);
                CustomParamsHelper.applyParams(adView.getCustomParams(), ageText, sexText, contextData);
                // A non-null bid id means a bidding response, so the view loads that markup
                // instead of requesting the slot.
                if (adMarkup != null)
                {
                    adView.loadFromBid(adMarkup);
                }
                else
                {
                    adView.load();
                }

                holder.adView = adView;
            }
            else
            {
                this.errorFactory.getClass();
                // Code 2 covers invalid parameters: a missing slot id or no resolvable ad size.
                MediatedAdRequestError requestError = new MediatedAdRequestError(2, "Invalid ad request parameters");
                listener.onAdFailedToLoad(requestError);
            }
        }
        catch (Throwable throwable)
        {
            // Any throwable during setup, including one from the SDK, becomes code 1, and a null
            // message becomes "Unknown reason".
            String message = throwable.getMessage();
            this.errorFactory.getClass();
            if (message == null)
            {
                message = "Unknown reason";
            }

            MediatedAdRequestError requestError = new MediatedAdRequestError(1, message);
            listener.onAdFailedToLoad(requestError);
        }
    }

    /**
     * Detaches the listener before destroying the view, then drops both references. It can be
     * called repeatedly because each step checks for null. slotId is left untouched.
     */
    public void onInvalidate()
    {
        BannerAdHolder bannerAdHolder = this.bannerLoader;
        MyTargetView myTargetView;
        if (bannerAdHolder != null)
        {
            myTargetView = bannerAdHolder.adView;
            if (myTargetView != null)
            {
                myTargetView.setListener(null);
                myTargetView.destroy();
            }
            bannerAdHolder.adView = null;
        }
        this.bannerLoader = null;
    }

    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> localExtras, @NotNull MediatedBidderTokenLoadListener listener)
    {
        AdSizeSelector sizeResolver = this.sizeResolver;
        String widthText = localExtras.get("width");
        // Parsing is lenient: "320" gives 320, while a missing or non-numeric value such as "abc"
        // gives null, which is passed to findAdSize as is.
        Integer width = widthText != null ? StringsKt.toIntOrNull(widthText) : null;
        String heightText = localExtras.get("height");
        Integer height = heightText != null ? StringsKt.toIntOrNull(heightText) : null;
        MyTargetView.AdSize adSize = sizeResolver.findAdSize(context, width, height);
        if (adSize != null)
        {
            // The token is reported with the resolved size, which may differ from the requested
            // width and height.
            MediatedBannerSize bannerSize = new MediatedBannerSize(adSize.getWidth(), adSize.getHeight());
            BidderTokenHelper tokenHelper = this.bidderTokenHelper;
            tokenHelper.getClass();
            try
            {
                tokenHelper.sdkConfig.getClass();
                listener.onBidderTokenLoaded(MyTargetManager.getBidderToken(context), bannerSize);
            }
            catch (Exception exception)
            {
                // Only Exception is caught here; the failure text is the exception's toString,
                // including its class name.
                listener.onBidderTokenFailedToLoad(exception.toString());
            }
        }
        else
        {
            // No token is requested when no size resolves.
            listener.onBidderTokenFailedToLoad("Invalid ad request parameters");
        }

    }
}
