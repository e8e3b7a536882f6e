// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    private final String contentUrl;
    private final Set<String> keywords;
    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(AbstractAdRequestBuilder<?> builder) {
        contentUrl = builder.contentUrl;
        keywords = builder.keywords;
        networkExtras = builder.networkExtras;
    }

    public String getContentUrl() { return contentUrl; }

    public Set<String> getKeywords() { return keywords; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    public static class Builder extends AbstractAdRequestBuilder<Builder> {
        @Override
        public AdRequest build() { return new AdRequest(this); }
    }
}
