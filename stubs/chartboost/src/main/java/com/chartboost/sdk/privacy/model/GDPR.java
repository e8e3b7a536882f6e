// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.privacy.model;

public final class GDPR extends DataUseConsent {
    public GDPR(GDPR_CONSENT consent) {
        super("gdpr", consent.value);
    }

    public enum GDPR_CONSENT {
        NON_BEHAVIORAL("0"), BEHAVIORAL("1");

        private final String value;

        GDPR_CONSENT(String value) {
            this.value = value;
        }
    }
}
