/*
 * Loads and shows a Google Mobile Ads app open ad for the mediation framework. loadAppOpenAd
 * checks the server extras for an ad unit id, initializes the SDK with the mute setting, and
 * builds an AdRequest from the merged local and server extras. It then starts AppOpenAd.load with
 * a load callback and a content callback that share one callback holder. The AppOpenAdHolder kept
 * in appOpenHolder is the state that isLoaded, showAppOpenAd and onInvalidate read, so a load must
 * come first or the other two do nothing. Subclasses choose the network through
 * getGoogleMediationNetwork.
 */
package com.yandex.mobile.ads.mediation.google;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter;
import com.monetization.ads.mediation.appopenad.MediatedAppOpenAdAdapter.MediatedAppOpenAdAdapterListener;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Base app open ad loader from Google mediation networks.
 */
public abstract class GoogleAppOpenAdAdapter extends MediatedAppOpenAdAdapter {
    /**
     * Used by getAdapterInfo together with the network the subclass reports.
     */
    public final AdapterInfoProvider config;
    public final GoogleAdapterHelper loaderFactory;
    /**
     * Handed to each GoogleAppOpenListenerHolder built in loadAppOpenAd.
     */
    public final GoogleErrorMapper errorMapper;
    public final GooglePrivacyController privacyController;
    public final GoogleAppOpenOptionsFactory adUnitFactory;
    public final GoogleAdRequestHolder listenerFactory;
    /**
     * Null before the first accepted load and after onInvalidate; each accepted load replaces it
     * with a new holder.
     */
    public AppOpenAdHolder appOpenHolder;

    public GoogleAppOpenAdAdapter(AdapterInfoProvider config, GoogleAdapterHelper loaderFactory,
            GoogleErrorMapper errorMapper, GooglePrivacyController privacyController,
            GoogleAppOpenOptionsFactory adUnitFactory, GoogleAdRequestHolder listenerFactory) {
        this.config = config;
        this.loaderFactory = loaderFactory;
        this.errorMapper = errorMapper;
        this.privacyController = privacyController;
        this.adUnitFactory = adUnitFactory;
        this.listenerFactory = listenerFactory;
    }

    /**
     * Returns google mediation network that is being used for current adapter.
     * Can be overridden in order to set different targets within single adapter
     */
    public abstract GoogleMediationNetwork getGoogleMediationNetwork();

    /**
     * True only when a holder exists and its appOpenAd is non-null; a new holder starts without an
     * ad.
     */
    public boolean isLoaded() {
        AppOpenAdHolder holder = this.appOpenHolder;
        return holder != null && holder.appOpenAd != null;
    }

    @NotNull
    public MediatedAdapterInfo getAdapterInfo() {
        return config.createAdapterInfo(getGoogleMediationNetwork());
    }

    public boolean getShouldTrackImpressionAutomatically() {
        return false;
    }

    /**
     * Never throws to the caller: every path either starts an asynchronous load or reports a
     * failure through the listener.
     */
    public void loadAppOpenAd(@NotNull Context context,
            @NotNull MediatedAppOpenAdAdapterListener listener,
            @NotNull Map<String, ? extends Object> localExtras, @NotNull Map<String, String> serverExtras) {
        try {
            AdExtras extras = new AdExtras(localExtras, serverExtras);
            String adUnitId = serverExtras.get("ad_unit_id");

            if (adUnitId != null && adUnitId.length() != 0) {
                // Boolean.parseBoolean is true only for "true" in any case, so a missing value or
                // something like "1" leaves the app muted.
                boolean isMuted = !Boolean.parseBoolean(serverExtras.get("ad_sound_enabled"));
                MobileAds.initialize(context);
                MobileAds.setAppMuted(isMuted);

                AppOpenAdHolder holder = new AppOpenAdHolder(context, new AdRequestBuilder(), new AdUnitFlags());
                // Stored before the load starts so that isLoaded, showAppOpenAd and onInvalidate
                // all see the same holder the loaded handler gets.
                appOpenHolder = holder;

                GoogleAppOpenListenerHolder listenerHolder = new GoogleAppOpenListenerHolder(errorMapper, listener);
                RequestParamsWithExtras requestParams = new RequestParamsWithExtras(
                        extras.getContentUrl(),
                        extras.getContextTags(),
                        extras.getUserConsent()
                );
                AdUnitFlags.apply(extras.isAgeRestricted());
                AdRequest adRequest = AdRequestBuilder.build(requestParams);

                // The load listener and the content callback share one callback holder
                AppOpenLoadCallback loadListener = new AppOpenLoadCallback();
                AppOpenContentCallback contentCallback = new AppOpenContentCallback();
                AppOpenCallbackHolder callbackHolder = new AppOpenCallbackHolder(
                        listenerHolder,
                        new AppOpenLoadedHandler(contentCallback, holder)
                );
                // Set after construction because the callback holder itself needs contentCallback
                // through AppOpenLoadedHandler; both fields are filled before AppOpenAd.load below
                // is called.
                loadListener.callbackHolder = callbackHolder;
                contentCallback.callbackHolder = callbackHolder;

                // The SDK load is asynchronous, and its outcome reaches the mediation listener
                // through loadListener, not through this method.
                AppOpenAd.load(context, adUnitId, adRequest, loadListener);
                return;
            }
            // Reached when ad_unit_id is missing or empty; createError gives code 1 with this
            // message.
            listener.onAppOpenAdFailedToLoad(
                    GoogleErrorMapper.createError("Invalid ad request parameters")
            );
        } catch (Throwable throwable) {
            String message = throwable.getMessage();
            if (message == null) {
                message = "Unknown reason";
            }
            // Catches anything thrown by SDK initialization, extras parsing or the load call, and
            // reports code 2 with the exception message or "Unknown reason".
            listener.onAppOpenAdFailedToLoad(new MediatedAdRequestError(2, message));
        }
    }

    public void onInvalidate() {
        AppOpenAdHolder holder = this.appOpenHolder;
        if (holder != null) {
            // The same holder object is also held by the AppOpenLoadedHandler built during load,
            // so its ad is cleared before this adapter drops its own reference.
            holder.appOpenAd = null;
        }
        this.appOpenHolder = null;
    }

    public void showAppOpenAd(@NotNull Activity activity) {
        AppOpenAdHolder holder = this.appOpenHolder;
        AppOpenAd appOpenAd;
        // Without a holder or a loaded ad the call returns silently and sends no callback.
        if (holder != null && (appOpenAd = holder.appOpenAd) != null) {
            appOpenAd.show(activity);
        }
    }
}
