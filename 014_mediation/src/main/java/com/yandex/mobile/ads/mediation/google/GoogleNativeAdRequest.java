/*
 * Holds the inputs for one native ad load: the ad unit, content URL, context tags, the consent and
 * age flags, and the int adChoices and mediaAspectRatio values. Every field is final, and the
 * boxed Boolean flags may be null.
 */
package com.yandex.mobile.ads.mediation.google;

import java.util.List;

public final class GoogleNativeAdRequest {
    public final String adUnitId;
    public final String contentUrl;
    public final List contextTags;
    public final Boolean userConsent;
    public final Boolean isAgeRestricted;
    public final int adChoices;
    public final int mediaAspectRatio;

    public GoogleNativeAdRequest(String adUnitId, String contentUrl, List contextTags, Boolean userConsent,
            Boolean isAgeRestricted, int adChoices, int mediaAspectRatio) {
        this.adUnitId = adUnitId;
        this.contentUrl = contentUrl;
        this.contextTags = contextTags;
        this.userConsent = userConsent;
        this.isAgeRestricted = isAgeRestricted;
        this.adChoices = adChoices;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
