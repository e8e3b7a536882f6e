/*
 * Pushes consent and COPPA flags to the Vungle SDK, skipping each flag whose value is null so that
 * this call leaves that setting untouched.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.vungle.ads.VunglePrivacySettings;

public final class VunglePrivacyUpdater {
    public static void updatePrivacySettings(Boolean consent, Boolean coppaStatus) {
        if (consent != null) {
            VunglePrivacySettings.setGDPRStatus(consent, null);
        }
        if (coppaStatus != null) {
            VunglePrivacySettings.setCOPPAStatus(coppaStatus.booleanValue());
        }
    }
}
