/*
 * Immutable inputs for one rewarded ad load: the ad unit id, content URL and context tags, plus
 * consent and age flags that are boxed Booleans and so may be null.
 */
package com.yandex.mobile.ads.mediation.google;

import java.util.List;

public final class GoogleRewardedRequest {
    public final String adUnitId;
    public final String contentUrl;
    public final List contextTags;
    public final Boolean userConsent;
    public final Boolean isAgeRestricted;

    public GoogleRewardedRequest(String adUnitId, String contentUrl, List contextTags, Boolean userConsent,
            Boolean isAgeRestricted) {
        this.adUnitId = adUnitId;
        this.contentUrl = contentUrl;
        this.contextTags = contextTags;
        this.userConsent = userConsent;
        this.isAgeRestricted = isAgeRestricted;
    }
}
