package com.yandex.mobile.ads.mediation.google;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Request parameters used to build AdMob requests: content URL, context tags and user consent.
 */
public final class RequestParamsWithExtras extends BaseRequestParams {
    /**
     * Passes 0 to pick the four-argument BaseRequestParams constructor; the value is ignored
     * there.
     */
    public RequestParamsWithExtras(@Nullable String contentUrl, @Nullable List contextTags, @Nullable Boolean userConsent) {
        super(contentUrl, contextTags, userConsent, 0);
    }
}
