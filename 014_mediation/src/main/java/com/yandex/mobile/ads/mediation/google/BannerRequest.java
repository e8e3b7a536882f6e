/*
 * Immutable bundle of one banner request's ad unit id, targeting and consent values. The
 * constructor stores each value as given, without checks, so any of them may be null.
 */
package com.yandex.mobile.ads.mediation.google;

import java.util.List;

public final class BannerRequest {
    public final String adUnitId;
    public final String contentUrl;
    public final List contextTags;
    public final Boolean userConsent;
    public final Boolean ageRestricted;

    public BannerRequest(String adUnitId, String contentUrl, List contextTags, Boolean userConsent,
            Boolean ageRestricted) {
        this.adUnitId = adUnitId;
        this.contentUrl = contentUrl;
        this.contextTags = contextTags;
        this.userConsent = userConsent;
        this.ageRestricted = ageRestricted;
    }
}
