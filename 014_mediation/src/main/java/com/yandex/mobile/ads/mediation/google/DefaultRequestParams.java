package com.yandex.mobile.ads.mediation.google;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Request parameters: content URL, context tags and user consent.
 */
public final class DefaultRequestParams extends BaseRequestParams {
    /**
     * The trailing 0 selects the BaseRequestParams overload, which ignores it.
     */
    public DefaultRequestParams(@Nullable String contentUrl, @Nullable List contextTags, @Nullable Boolean userConsent) {
        super(contentUrl, contextTags, userConsent, 0);
    }
}
