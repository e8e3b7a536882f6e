// Stand-in for the MyTarget SDK: the user's privacy choices, SDK-wide.
package com.my.target.common;

public final class MyTargetPrivacy {
    private static Boolean userConsent;

    private MyTargetPrivacy() {}

    public static void setUserConsent(boolean userConsent) { MyTargetPrivacy.userConsent = userConsent; }

    /** The consent given, or null while none was given. */
    public static Boolean getUserConsent() { return userConsent; }
}
