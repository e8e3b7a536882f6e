// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

public final class TJPrivacyPolicy {
    private TJStatus subjectToGDPR;
    private TJStatus userConsent;
    private TJStatus belowConsentAge;

    public void setSubjectToGDPR(TJStatus status) {
        subjectToGDPR = status;
    }

    public void setUserConsent(TJStatus status) {
        userConsent = status;
    }

    public void setBelowConsentAge(TJStatus status) {
        belowConsentAge = status;
    }
}
