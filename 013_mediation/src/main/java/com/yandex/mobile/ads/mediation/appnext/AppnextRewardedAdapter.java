/*
 * Rewarded-ad entry point for the mediation framework. loadRewardedAd checks the placement,
 * initializes the Appnext SDK and creates a RewardedVideoHolder, which builds and loads the video.
 * isLoaded and showRewardedAd both depend on that holder's loaded flag, and getAdObject exposes
 * its video. onInvalidate detaches every callback, destroys the video and drops the holder, so a
 * later show does nothing until a new load. A missing placement fails with code 2, and any
 * Throwable during loading fails with code 1.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.app.Activity;
import android.content.Context;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter;
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppnextRewardedAdapter extends MediatedRewardedAdapter {
    public final MediatedErrorMapper errorMapper = new MediatedErrorMapper();
    public final AdRequestValidator requestValidator = new AdRequestValidator();
    public final AppnextAdSession adSession = AdapterFactories.createAdSession();
    public final AppnextRewardedHolder rewardedHolder = AdapterFactories.getRewardedConfigs();
    public final AppnextRewardedHelper rewardedHelper = new AppnextRewardedHelper();
    public final AdapterInfoProvider infoProvider = new AdapterInfoProvider();
    /**
     * Null before the first accepted load and again after onInvalidate; each accepted load
     * replaces it.
     */
    public RewardedVideoHolder rewardedVideoHolder;

    @Override
    public boolean isLoaded() {
        RewardedVideoHolder holder = this.rewardedVideoHolder;
        // True only when a holder exists and its loaded flag is set.
        return holder != null && holder.loaded;
    }

    @Override
    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        this.infoProvider.getClass();

        MediatedAdapterInfo.Builder builder = new MediatedAdapterInfo.Builder();
        builder.setAdapterVersion("2.7.6.473.18");
        builder.setNetworkName("appnext");
        builder.setNetworkSdkVersion("2.7.6.473.18");
        return builder.build();
    }

    @Override
    @Nullable
    public MediatedAdObject getAdObject() {
        RewardedVideoHolder rewardedVideoHolder = this.rewardedVideoHolder;
        MediatedAdObject mediatedAdObject = null;
        // The holder sets video as soon as loadVideo starts, so an ad object can be returned
        // before loading has finished.
        RewardedVideo rewardedVideo = rewardedVideoHolder != null ? rewardedVideoHolder.video : null;
        if (rewardedVideo != null) {
            MediatedAdObjectInfo.Builder builder = new MediatedAdObjectInfo.Builder();
            // Only the placement id is recorded; unlike the native adapter, no ad id is set.
            builder.setAdUnitId(rewardedVideo.getPlacementID());
            mediatedAdObject = new MediatedAdObject(rewardedVideo, builder.build());
        }
        return mediatedAdObject;
    }

    @Override
    public void loadRewardedAd(
            @NotNull Context context,
            @NotNull MediatedRewardedAdapterListener rewardedListener,
            @NotNull Map<String, ? extends Object> localExtras,
            @NotNull Map<String, String> serverExtras
    ) {
        try {
            this.requestValidator.getClass();
            String placementId = serverExtras.get("placement_id");
            // Nothing is stored on this path, so a holder from an earlier load survives a rejected
            // request.
            if (placementId == null) {
                this.errorMapper.getClass();
                rewardedListener.onRewardedAdFailedToLoad(
                        new MediatedAdRequestError(2, "Invalid ad request parameters"));
                return;
            }
            this.adSession.getClass();

            // Appnext.init runs on every request that has a placement id.
            Appnext.init(context);

            AppnextSdk sdk = (AppnextSdk) rewardedHolder.lazySdk.getValue();
            RewardedVideoHolder video = new RewardedVideoHolder(context, sdk);
            // The holder is stored before loading starts, so an onInvalidate during loading can
            // still reach and destroy the video.
            this.rewardedVideoHolder = video;

            rewardedHelper.getClass();
            // The wrapper pairs the framework listener with this adapter's error mapper so both
            // travel to the SDK callbacks together.
            RewardedListenerWrapper wrapper = new RewardedListenerWrapper(rewardedListener, errorMapper);

            Object userConsent = localExtras.get("user_consent");
            Boolean valueOf = userConsent instanceof Boolean ? (Boolean) userConsent : null;
            // Muted unless ad_sound_enabled is "true" in any letter case; a missing key gives
            // muted true.
            boolean isMuted = !Boolean.parseBoolean(serverExtras.get("ad_sound_enabled"));
            video.loadVideo(placementId, valueOf, isMuted, wrapper);
        } catch (Throwable th) {
            MediatedErrorMapper mediatedErrorMapper = this.errorMapper;
            String message = th.getMessage();
            mediatedErrorMapper.getClass();
            if (message == null) {
                // A Throwable without a message is reported with this fixed text, code 1.
                message = "Unknown reason";
            }
            MediatedAdRequestError adParsingError = new MediatedAdRequestError(1, message);
            rewardedListener.onRewardedAdFailedToLoad(adParsingError);
        }
    }

    @Override
    public void onInvalidate() {
        RewardedVideoHolder holder = this.rewardedVideoHolder;
        if (holder != null) {
            // Cleared first so the holder no longer counts as loaded.
            holder.loaded = false;
            RewardedVideo rewardedVideo = holder.video;
            if (rewardedVideo != null) {
                // All six callbacks are detached before destroy so no later SDK event reaches the
                // old listener.
                rewardedVideo.setOnAdClickedCallback(null);
                rewardedVideo.setOnAdClosedCallback(null);
                rewardedVideo.setOnAdErrorCallback(null);
                rewardedVideo.setOnAdLoadedCallback(null);
                rewardedVideo.setOnAdOpenedCallback(null);
                rewardedVideo.setOnVideoEndedCallback(null);
                rewardedVideo.destroy();
            }
        }
        // Runs even when there was no holder, which leaves the adapter as it was before its first
        // load.
        this.rewardedVideoHolder = null;
    }

    @Override
    public void showRewardedAd(@NotNull Activity activity) {
        RewardedVideoHolder holder = this.rewardedVideoHolder;
        RewardedVideo rewardedVideo;
        // Does nothing unless a loaded video exists; no failure is reported when the ad cannot be
        // shown.
        if (holder != null && holder.loaded && (rewardedVideo = holder.video) != null) {
            rewardedVideo.showAd();
        }
    }
}
