package com.yandex.mobile.ads.mediation.inmobi;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

import org.jetbrains.annotations.NotNull;

public final class BidderTokenLoader {

    public final ComponentMarker loader;
    public final TokenProvider tokenProvider;
    public final ErrorReporter reporter;

    public BidderTokenLoader(
            @NotNull final InMobiSdkWrapper loader,
            @NotNull final TokenProvider tokenProvider,
            @NotNull final ErrorReporter reporter
    ) {
        this.loader = loader;
        this.tokenProvider = tokenProvider;
        this.reporter = reporter;
    }

    /**
     * Reports exactly one outcome: either the token together with the caller's bannerSize,
     * unchanged, or a failure message.
     */
    public void loadBidderToken(
            @NotNull final MediatedBidderTokenLoadListener listener,
            @NotNull final MediatedBannerSize bannerSize
    ) {
        // Exceptions from the SDK are caught and reported as failures, so none reach the caller. A
        // null exception message is appended as "null".
        try {
            final String token = tokenProvider.getToken();

            if (token != null) {
                final String tokenString = token;
                listener.onBidderTokenLoaded(tokenString, bannerSize);
            } else {
                listener.onBidderTokenFailedToLoad("InMobiAdapter Failed to load bidder token");
            }
        } catch (Exception e) {
            listener.onBidderTokenFailedToLoad("InMobiAdapter Failed to load bidder token: " + e.getMessage());
        }
    }
}
