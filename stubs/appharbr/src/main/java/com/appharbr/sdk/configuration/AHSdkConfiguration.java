// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.configuration;

import java.util.ArrayList;
import java.util.List;

public final class AHSdkConfiguration {
    private final String apiKey;
    private final List<String> blockedDomains;

    private AHSdkConfiguration(Builder builder) {
        apiKey = builder.apiKey;
        blockedDomains = builder.blockedDomains;
    }

    public String getApiKey() { return apiKey; }

    public List<String> getBlockedDomains() { return blockedDomains; }

    public static final class Builder {
        private final String apiKey;
        private final List<String> blockedDomains = new ArrayList<>();

        public Builder(String apiKey) { this.apiKey = apiKey; }

        public Builder withBlockedDomains(List<String> domains) { blockedDomains.addAll(domains); return this; }

        public AHSdkConfiguration build() { return new AHSdkConfiguration(this); }
    }
}
