/*
 * Defines the single lint Issue raised for an unsuitable mobileads version, together with the
 * version bounds that the detector checks against. getInstance creates the Issue lazily, at most
 * once, under double-checked locking. The Issue's description is built from the same bounds
 * constants, and its Implementation points back at MobileAdsVersionDetector in Gradle scope.
 */
package com.yandex.mobileads.lint.base.issue;

import com.android.tools.lint.detector.api.Category;
import com.android.tools.lint.detector.api.Implementation;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Scope;
import com.android.tools.lint.detector.api.Severity;
import com.yandex.mobileads.lint.base.detector.MobileAdsVersionDetector;

import org.jetbrains.annotations.NotNull;

public class MobileAdsVersionIssue {

    /**
     * Public so the detector can reuse them; per the description the minimum is inclusive and the
     * maximum exclusive.
     */
    public static final String MIN_MOBILEADS_VERSION = "2.100";
    public static final String MAX_MOBILEADS_VERSION = "3.0";
    private static final String ISSUE_ID = "MobileAdsSdkVersion";
    private static final String ISSUE_EXPLANATION = "It is necessary for correct integration with Yandex Mobile Ads mediation adapter." +
            " Application will fail in runtime with unsuitable version.";
    private static final String ISSUE_DESCRIPTION_PATTERN = "You must use appropriate version of mobileads library between %s incl." +
            " and %s excl. to work properly.";
    private static final int ISSUE_PRIORITY = 10;
    private static final Object LOCK = new Object();

    /**
     * Volatile is what makes the double-checked locking in getInstance sound, so no thread can see
     * a partly built Issue.
     */
    private static volatile Issue sInstance;

    @NotNull
    public static Issue getInstance() {
        // The outer check skips the lock once the Issue exists; the inner check stops a second
        // thread that waited on the lock from creating it again.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = createIssue();
                }
            }
        }

        return sInstance;
    }

    @NotNull
    private static Issue createIssue() {
        // With the current bounds this gives "...between 2.100 incl. and 3.0 excl. to work
        // properly."
        final String decription = String.format(ISSUE_DESCRIPTION_PATTERN,
                MobileAdsVersionIssue.MIN_MOBILEADS_VERSION, MobileAdsVersionIssue.MAX_MOBILEADS_VERSION);
        // Only the detector's class is named here, so creating the Issue never constructs a
        // detector.
        final Implementation implementation = new Implementation(MobileAdsVersionDetector.class, Scope.GRADLE_SCOPE);
        return Issue.create(ISSUE_ID, decription, ISSUE_EXPLANATION, Category.CORRECTNESS, ISSUE_PRIORITY, Severity.FATAL, implementation);
    }
}
