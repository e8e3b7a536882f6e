// Stand-in for the MyTarget SDK: the user's privacy choices, SDK-wide.
package com.my.target.common;

public final class MyTargetPrivacy {
    private static Boolean userConsent;
    private static Boolean userAgeRestricted;

    private MyTargetPrivacy() {}

    public static void setUserConsent(boolean userConsent) { MyTargetPrivacy.userConsent = userConsent; }

    public static void setUserAgeRestricted(boolean userAgeRestricted) { MyTargetPrivacy.userAgeRestricted = userAgeRestricted; }

    /** The consent given, or null while none was given. */
    public static Boolean getUserConsent() { return userConsent; }

    /** Whether the user was said to be age-restricted, or null while nothing was said. */
    public static Boolean getUserAgeRestricted() { return userAgeRestricted; }
}
