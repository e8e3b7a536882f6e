// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean ageRestrictedUser;

    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent, Context context) { hasUserConsent = consent; }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) { ageRestrictedUser = restricted; }
}
