/*
 * Adapts the mediation host's interstitial lifecycle to an Appnext Interstitial: load, readiness
 * check, show and teardown. loadInterstitial needs only a placement id; it runs Appnext.init,
 * creates an AppnextInterstitialLoader with the shared interstitial config and starts loading with
 * a callback tied to the host listener. The stored loader is the single piece of state: isLoaded
 * and showInterstitial read its loaded flag, getAdObject exposes its Interstitial, and
 * onInvalidate detaches callbacks, destroys the ad and drops the loader. showInterstitial does
 * nothing until the loader reports loaded, so a load must come first.
 */
package com.yandex.mobile.ads.mediation.appnext;

import android.app.Activity;
import android.content.Context;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapterInfo;
import com.monetization.ads.mediation.base.model.MediatedAdObject;
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter.MediatedInterstitialAdapterListener;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AppnextInterstitialAdapter extends MediatedInterstitialAdapter {

    public final MediatedErrorMapper errorMapper = new MediatedErrorMapper();
    public final AdRequestValidator requestValidator = new AdRequestValidator();
    public final AppnextAdSession adSession = AdapterFactories.createAdSession();
    public final AppnextInterstitialHolder interstitialConfigs = AdapterFactories.getInterstitialConfigs();
    public final InterstitialAdHelper interstitialHelper = new InterstitialAdHelper();
    public final AdapterInfoProvider infoProvider = new AdapterInfoProvider();

    // State
    public AppnextInterstitialLoader interstitialLoader;

    @Override
    public boolean isLoaded() {
        AppnextInterstitialLoader loader = this.interstitialLoader;
        // False when no loader exists; otherwise mirrors the loader's loaded flag, which
        // onInvalidate clears.
        return loader != null && loader.loaded;
    }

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
        AppnextInterstitialLoader loader = this.interstitialLoader;
        Interstitial interstitial = loader != null ? loader.interstitial : null;
        if (interstitial != null) {
            // Here the ad unit id is read back from the Interstitial itself rather than from a
            // stored field.
            MediatedAdObjectInfo adObjectInfo = new MediatedAdObjectInfo.Builder()
                    .setAdUnitId(interstitial.getPlacementID())
                    .build();

            return new MediatedAdObject(interstitial, adObjectInfo);
        } else {
            return null;
        }
    }

    @Override
    public void loadInterstitial(
            @NotNull Context context,
            @NotNull MediatedInterstitialAdapterListener listener,
            @NotNull Map<String, ? extends Object> extras,
            @NotNull Map<String, String> stringParams) {
        try {
            requestValidator.getClass();

            // No size is needed for interstitials, so the placement id is the only required
            // parameter.
            String placementId = stringParams.get("placement_id");

            if (placementId != null) {
                adSession.getClass();
                Appnext.init(context);
                // A new loader replaces the previous one in the field; the config is the shared
                // holder's value obtained through AdapterFactories.
                interstitialLoader = new AppnextInterstitialLoader(
                        context, (InterstitialConfig) interstitialConfigs.lazySdk.getValue()
                );
                interstitialHelper.getClass();
                InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(listener, errorMapper);
                Object userConsentParam = extras.get("user_consent");
                // Only an actual Boolean in extras is passed on; any other value becomes null.
                Boolean userConsent = userConsentParam instanceof Boolean ? (Boolean)userConsentParam : null;
                // Parsed leniently: a missing key or any text other than true ignoring case gives
                // false, so the loader's third argument then becomes true.
                boolean adSoundEnabled = Boolean.parseBoolean(stringParams.get("ad_sound_enabled"));

                interstitialLoader.loadInterstitial(placementId, userConsent, !adSoundEnabled, loadCallback);
            } else {
                errorMapper.getClass();
                // Code 2 reports invalid parameters, and no SDK call is made on this path.
                listener.onInterstitialFailedToLoad(new MediatedAdRequestError(2, "Invalid ad request parameters"));
            }
        } catch (Throwable e) {
            // Any throwable from init or loader setup is reported as code 1 with its message, or
            // "Unknown reason" when the message is null.
            String messageOrFallback;
            String message;
            message = e.getMessage();
            messageOrFallback = message == null ? "Unknown reason" : message;
            errorMapper.getClass();
            listener.onInterstitialFailedToLoad(new MediatedAdRequestError(1, messageOrFallback));
        }
    }


    @Override
    public void onInvalidate() {
        AppnextInterstitialLoader loader = this.interstitialLoader;
        if (loader != null) {
            Interstitial interstitial = loader.interstitial;
            if (interstitial != null) {
                // Each of the five callback setters gets null before destroy, detaching the
                // adapter from this ad's events.
                interstitial.setOnAdClickedCallback(null);
                interstitial.setOnAdClosedCallback(null);
                interstitial.setOnAdErrorCallback(null);
                interstitial.setOnAdLoadedCallback(null);
                interstitial.setOnAdOpenedCallback(null);
                interstitial.destroy();
            }
            // Resetting the flag matters for anyone still holding the loader; isLoaded already
            // returns false once the field below is null.
            loader.loaded = false;
        }
        this.interstitialLoader = null;
    }

    @Override
    public void showInterstitial(@NotNull Activity activity) {
        AppnextInterstitialLoader loader = this.interstitialLoader;
        if (loader != null) {
            // When not loaded the show request is dropped silently and the host gets no error.
            if (loader.loaded) {
                Interstitial interstitial = loader.interstitial;
                if (interstitial != null) {
                    // The ad reference is checked too; a loaded loader with a null interstitial
                    // also does nothing.
                    interstitial.showAd();
                }
            }
        }
    }
}
