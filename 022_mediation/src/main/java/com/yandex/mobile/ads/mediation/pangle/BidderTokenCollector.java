package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class BidderTokenCollector {

    @NonNull
    public final PangleSdkInitializer tokenLoader;

    @NonNull
    public final BannerLoadConfig config;

    /**
     * Creates an instance of {@link BidderTokenCollector}.
     *
     * @param tokenLoader Initializes the Pangle SDK before the token is requested.
     * @param config  Banner load configuration.
     */
    public BidderTokenCollector(
            @NonNull PangleSdkInitializer tokenLoader,
            @NonNull BannerLoadConfig config) {
        this.tokenLoader = tokenLoader;
        this.config = config;
    }

    /**
     * Starts the process of bidder token collection.
     *
     * @param context  An instance of {@link Context} passed to the Pangle SDK initialization.
     * @param extras   A {@link Map} containing additional parameters.
     * @param listener An instance of {@link MediatedBidderTokenLoadListener} notified about
     *                 token loading success or failure.
     * @param size     An instance of {@link MediatedBannerSize} representing the banner ad size.
     */
    public void collectBidderToken(
            @NonNull Context context,
            @NonNull Map<String, String> extras,
            @NonNull MediatedBidderTokenLoadListener listener,
            @Nullable MediatedBannerSize size) {
        // Only the extras carry data here; the first map is always empty.
        PangleRequestData params =
                new PangleRequestData(MapsKt.emptyMap(), extras);
        try {
            PangleIdentifiers identifiers = params.getIdentifiers();
            Boolean userConsent = params.getUserConsent();
            // Without identifiers the SDK is not initialized and the failure is reported at once.
            if (identifiers != null) {
                // userConsent may be null and is passed on unchanged. The token loader receives
                // this collector, the listener and the size.
                this.tokenLoader.launchInit(context,
                        new PangleBidderTokenLoader(this, listener, size), userConsent, identifiers.appId);
            } else {
                listener.onBidderTokenFailedToLoad("Invalid token request parameters.");
            }
        } catch (Throwable throwable) {
            listener.onBidderTokenFailedToLoad(throwable.toString());
        }
    }
}
