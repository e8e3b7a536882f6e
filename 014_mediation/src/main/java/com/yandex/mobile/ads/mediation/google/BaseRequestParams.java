/*
 * Holds the content URL, context tags and consent flag that the request parameter subclasses
 * share, each set once in the constructor.
 */
package com.yandex.mobile.ads.mediation.google;

import java.util.List;

public abstract class BaseRequestParams {
    public final String contentUrl;
    public final List contextTags;
    public final Boolean userConsent;

    public BaseRequestParams(String contentUrl, List contextTags, Boolean userConsent) {
        this.contentUrl = contentUrl;
        this.contextTags = contextTags;
        this.userConsent = userConsent;
    }

    /** Overload used by subclasses; the int argument is ignored. */
    public BaseRequestParams(String contentUrl, List contextTags, Boolean userConsent, int marker) {
        this(contentUrl, contextTags, userConsent);
    }
}
