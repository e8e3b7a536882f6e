/*
 * Bridges the mediation rewarded-ad interface to the myTarget RewardedAd. loadRewardedAd parses
 * the parameters, applies privacy and test-device settings, and creates a RewardedAd inside a
 * RewardedAdHolder before starting a bid or plain load. MyTargetRewardedListener forwards the
 * callbacks and can update the holder through MarkRewardedReadyAction. isLoaded, getAdObject and
 * showRewardedAd all read that holder, and onInvalidate destroys the ad and resets the holder.
 * Unlike the banner path, no ad size is needed, and bidder tokens carry no size.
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
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;
import com.my.target.ads.RewardedAd;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetPrivacy;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Rewarded Ad Adapter
 */

public abstract class MyTargetRewardedAdapter extends MediatedRewardedAdapter
        implements MediatedBidderTokenLoader
{

    public final MediatedErrorFactory errorFactory;
    public final PrivacyConfigurator privacyHelper;
    public final AdapterInfoProvider adapterInfoProvider;
    public final BidderTokenHelper bidderTokenHelper;
    public final MediationParamsFactory paramsHelper;
    public final RewardedListenerFactory rewardedListenerFactory;
    public final RewardedAdHolderFactory rewardedAdHolderFactory;
    public final TestDeviceConfigurator testDeviceConfigurator;

    /**
     * Holder for the current ad and its loaded flag; it is replaced on each valid load and cleared
     * by onInvalidate.
     */
    @Nullable
    public RewardedAdHolder rewardedLoader;

    /**
     * Last parsed slot. It is overwritten before validation, not cleared on invalidate, and used
     * as the ad unit id.
     */
    @Nullable
    public Integer slotId;

    public MyTargetRewardedAdapter() {
        LoaderFactory sdkConfig = MyTargetServices.createLoaderFactory();
        this.errorFactory = new MediatedErrorFactory();
        this.privacyHelper = MyTargetServices.createPrivacyConfigurator();
        this.adapterInfoProvider = new AdapterInfoProvider();
        this.bidderTokenHelper = new BidderTokenHelper(sdkConfig);
        this.paramsHelper = new MediationParamsFactory();
        this.rewardedListenerFactory = new RewardedListenerFactory();
        this.rewardedAdHolderFactory = MyTargetServices.rewardedAdHolderFactory;
        this.testDeviceConfigurator = MyTargetServices.createTestDeviceConfigurator();
    }

    /**
     * Reads the holder's flag, which this class only ever resets to false; returns false when no
     * holder exists.
     */
    public boolean isLoaded() {
        boolean loaded = false;
        RewardedAdHolder rewardedAdHolder = this.rewardedLoader;
        if (rewardedAdHolder != null)
        {
            loaded = rewardedAdHolder.loaded;
        }

        return loaded;
    }

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return this.adapterInfoProvider.getAdapterInfo();
    }

    @Nullable
    public MediatedAdObject getAdObject() {
        RewardedAd rewardedAd = null;
        RewardedAdHolder rewardedAdHolder = this.rewardedLoader;
        MediatedAdObject adObject;
        if (rewardedAdHolder != null)
        {
            rewardedAd = rewardedAdHolder.rewardedAd;
        }

        if (rewardedAd != null)
        {
            MediatedAdObjectInfo.Builder builder = new MediatedAdObjectInfo.Builder();
            Integer stringSlot = this.slotId;
            adObject = new MediatedAdObject(rewardedAd, builder
                    .setAdUnitId(stringSlot != null ? stringSlot.toString() : null)
                    .build());
        }
        else
        {
            adObject = null;
        }

        return adObject;
    }

    public void loadRewardedAd(@NotNull Context context, @NotNull MediatedRewardedAdapterListener listener, @NotNull Map<String, ? extends Object> localParams, @NotNull Map<String, String> serverParams)
    {
        try
        {
            // getClass() here and below only dereferences a collaborator; a null one throws, and
            // the catch reports that as code 1.
            this.paramsHelper.getClass();
            MediationParams params = new MediationParams(localParams, serverParams);
            Integer slotId;
            // Assigned before validation, so a rejected request still replaces the previous slot,
            // possibly with null.
            this.slotId = slotId = params.parseSlotId();
            // A missing key, or any value other than "true" ignoring case, means test mode is off.
            boolean testMode = Boolean.parseBoolean(serverParams.get("test_mode"));
            Object aId = localParams.get("google_aid");
            String aIdStub = aId instanceof String ? (String) aId : null;
            // Only the slot is required here; a missing slot leads to error code 2 below.
            if (slotId != null)
            {
                PrivacyConfigurator configurator = this.privacyHelper;
                Object ageRestrictedValue = localParams.get("age_restricted_user");
                Boolean ageRestricted = ageRestrictedValue instanceof Boolean ? (Boolean) ageRestrictedValue : null;
                Boolean userConsent = params.userConsent();
                configurator.getClass();
                // Privacy flags are global SDK settings and are changed only when a value is
                // supplied.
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
                this.rewardedAdHolderFactory.getClass();
                // The holder is stored before the ad is created. If a later step throws,
                // rewardedLoader keeps a holder without an ad, and show does nothing.
                RewardedAdHolder holder = new RewardedAdHolder(context, new EmptyHolder(), CustomParamsHelper.INSTANCE);
                this.rewardedLoader = holder;
                int slotLocal = slotId.intValue();
                String adMarkup = params.bidId();
                Object age = localParams.get("age");
                String ageText = age != null ? age.toString() : null;
                Object gender = localParams.get("gender");
                String sexText = gender != null ? gender.toString() : null;
                List contextData = params.contextTags();
                MediatedErrorFactory errorFactory = this.errorFactory;
                this.rewardedListenerFactory.getClass();
                RewardedListenerHolder rewardedHolder = new RewardedListenerHolder(listener, errorFactory);
                // The ready action receives this same holder, so its updates affect the object
                // that isLoaded reads.
                MarkRewardedReadyAction readyAction = new MarkRewardedReadyAction(holder);
                MyTargetRewardedListener listenerHolder = new MyTargetRewardedListener(rewardedHolder, readyAction);
                RewardedAd rewardedAd = new RewardedAd(slotLocal, context);
                // Disables ExoPlayer for this ad's media playback.
                rewardedAd.useExoPlayer(false);
                rewardedAd.setListener(listenerHolder);
                CustomParamsHelper.applyParams(rewardedAd.getCustomParams(), ageText, sexText, contextData);
                // A non-null bid id loads the bidding markup instead of requesting the slot
                // directly.
                if (adMarkup != null)
                {
                    rewardedAd.loadFromBid(adMarkup);
                }
                else
                {
                    rewardedAd.load();
                }

                // Assigned after the load call returns, so getAdObject and showRewardedAd see the
                // ad only from then on.
                holder.rewardedAd = rewardedAd;
            }
            else
            {
                this.errorFactory.getClass();
                MediatedAdRequestError requestError = new MediatedAdRequestError(2, "Invalid ad request parameters");
                listener.onRewardedAdFailedToLoad(requestError);
            }
        }
        catch (Throwable throwable)
        {
            // Any throwable during setup becomes code 1, and a null message becomes "Unknown
            // reason".
            String message = throwable.getMessage();
            this.errorFactory.getClass();
            if (message == null)
            {
                message = "Unknown reason";
            }

            MediatedAdRequestError requestError = new MediatedAdRequestError(1, message);
            listener.onRewardedAdFailedToLoad(requestError);
        }
    }

    /**
     * Detaches the listener before destroying the ad, then clears the ad and resets loaded. A
     * ready action still holding this holder therefore sees it emptied.
     */
    public void onInvalidate()
    {
        RewardedAdHolder rewardedAdHolder = this.rewardedLoader;
        if (rewardedAdHolder != null)
        {
            RewardedAd rewardedAd = rewardedAdHolder.rewardedAd;
            if (rewardedAd != null)
            {
                rewardedAd.setListener(null);
                rewardedAd.destroy();
            }

            rewardedAdHolder.rewardedAd = null;
            rewardedAdHolder.loaded = false;
        }

        this.rewardedLoader = null;
    }

    /**
     * Does nothing when no ad is held, for example before a load or after onInvalidate. It does
     * not check isLoaded first.
     */
    public void showRewardedAd(@NotNull Activity activity)
    {
        RewardedAdHolder rewardedAdHolder = this.rewardedLoader;
        if (rewardedAdHolder != null)
        {
            RewardedAd rewardedAd = rewardedAdHolder.rewardedAd;
            if (rewardedAd != null)
            {
                rewardedAd.show(activity);
            }
        }

    }

    /**
     * Rewarded tokens need no size, so the size sent with the token is null. A failure reports the
     * exception's toString.
     */
    public void loadBidderToken(@NotNull Context context, @NotNull Map<String, String> localExtras, @NotNull MediatedBidderTokenLoadListener listener)
    {
        BidderTokenHelper tokenHelper = this.bidderTokenHelper;
        MediatedBannerSize bannerSize = null;
        tokenHelper.getClass();
        try
        {
            tokenHelper.sdkConfig.getClass();
            listener.onBidderTokenLoaded(MyTargetManager.getBidderToken(context), bannerSize);
        }
        catch (Exception exception)
        {
            listener.onBidderTokenFailedToLoad(exception.toString());
        }

    }
}
