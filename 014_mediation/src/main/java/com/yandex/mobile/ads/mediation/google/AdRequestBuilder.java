/*
 * Turns mediation request params into a Google ads request. It picks the builder type by the
 * params class, then adds the content URL, string keywords and a non-personalized-ads flag.
 */
package com.yandex.mobile.ads.mediation.google;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import org.jetbrains.annotations.NotNull;

public final class AdRequestBuilder {

    /**
     * DefaultRequestParams, which the Ad Manager loaders pass, give an AdManagerAdRequest; other
     * params give a plain AdRequest. Without the user's consent only non-personalized ads are
     * asked for.
     */
    @NotNull
    public static AdRequest build(@NotNull BaseRequestParams params) {
        AbstractAdRequestBuilder<?> builder = params instanceof DefaultRequestParams
                ? new AdManagerAdRequest.Builder() : new AdRequest.Builder();
        if (params.contentUrl != null) {
            builder.setContentUrl(params.contentUrl);
        }
        if (params.contextTags != null) {
            for (Object tag : params.contextTags) {
                // Non-string tags are skipped, so the tags ["sports", 7] add only the keyword
                // "sports".
                if (tag instanceof String) {
                    builder.addKeyword((String) tag);
                }
            }
        }
        // A null consent is not treated as refusal; only an explicit false adds the npa extra.
        if (Boolean.FALSE.equals(params.userConsent)) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        return builder.build();
    }
}
