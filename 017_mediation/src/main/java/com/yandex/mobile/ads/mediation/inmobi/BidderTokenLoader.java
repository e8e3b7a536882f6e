/*
 * Produces an InMobi bidder token for the mediation layer. The four-argument loadBidderToken
 * parses the account id and consent from params and fails at once if there is no account id.
 * Otherwise it hands the account id, consent, context, a BidderTokenErrorHandler and a
 * BidderTokenLoadAction to the SDK wrapper. The two-argument overload reads the token through
 * TokenProvider and reports either the token with the banner size or a failure message.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import com.monetization.ads.mediation.banner.MediatedBannerSize;
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BidderTokenLoader {

    /**
     * Declared as ComponentMarker, so it must be cast back to InMobiSdkWrapper before use.
     */
    public final ComponentMarker loader;
    public final TokenProvider tokenProvider;
    public final ExtrasParser paramsParser;

    public BidderTokenLoader(
            @NotNull final InMobiSdkWrapper loader,
            @NotNull final TokenProvider tokenProvider,
            @NotNull final ExtrasParser paramsParser
    ) {
        this.loader = loader;
        this.tokenProvider = tokenProvider;
        this.paramsParser = paramsParser;
    }

    // Initializes the SDK with the account id from the extras, then loads the token.
    public void loadBidderToken(
            @NotNull final Context context,
            @NotNull final MediatedBidderTokenLoadListener listener,
            @Nullable final MediatedBannerSize adSize,
            @NotNull final Map<String, String> params
    ) {
        // The first map argument is always empty in this path.
        final InMobiRequestParams parsed = paramsParser.parse(Collections.emptyMap(), params);
        if (parsed.accountId == null) {
            listener.onBidderTokenFailedToLoad("InMobiAdapter Failed to initialize InMobiSdk");
            return;
        }
        ((InMobiSdkWrapper) loader).sendFromInternalDispatcher(parsed.accountId, parsed.userConsent, context,
                new BidderTokenErrorHandler(listener), new BidderTokenLoadAction(this, listener, adSize));
    }

    public void loadBidderToken(
            @NotNull final MediatedBidderTokenLoadListener listener,
            @Nullable final MediatedBannerSize bannerSize
    ) {
        try {
            // getToken is static, so it is reached through the instance reference. Any exception
            // it throws becomes a failure message in the catch below.
            final String token = tokenProvider.getToken();

            // A null token is reported as a plain failure, not as an exception.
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
