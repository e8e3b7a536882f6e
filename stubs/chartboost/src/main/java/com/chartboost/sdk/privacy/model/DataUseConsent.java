// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.privacy.model;

public abstract class DataUseConsent {
    private final String privacyStandard;
    private final Object consent;

    protected DataUseConsent(String privacyStandard, Object consent) {
        this.privacyStandard = privacyStandard;
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return privacyStandard;
    }

    public Object getConsent() {
        return consent;
    }
}
