/*
 * Lazily creates and caches the one Issue for the outdated-mobileads check: FATAL, in CORRECTNESS,
 * priority 10, run by MobileAdsOutdatedVersionDetector over Gradle files. Unlike the interval
 * providers, it assembles the Issue directly with Issue.create instead of through IssueCreator.
 */
package com.yandex.mobileads.lint.mobileads.outdated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Category;
import com.android.tools.lint.detector.api.Implementation;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Scope;
import com.android.tools.lint.detector.api.Severity;
import com.yandex.mobileads.lint.BuildConfig;

/**
 * The issue of a mobileads dependency older than BuildConfig.AD_NETWORK_VERSION.
 */
public final class MobileAdsOutdatedVersionIssueProvider {

    /**
     * Package-private so the detector matches the same group and artifact; ARTIFACT_ID also fills
     * the description.
     */
    static final String GROUP_ID = "com.yandex.android";
    static final String ARTIFACT_ID = "mobileads";

    /**
     * This id is what lint reports show, as in the MobileAdsOutdatedVersion entry that
     * LintIssueRegistryTest expects.
     */
    private static final String ISSUE_ID = "MobileAdsOutdatedVersion";
    private static final String ISSUE_EXPLANATION = "It is necessary for correct integration with the mediation adapter." +
            " Application will fail in runtime with an outdated version.";
    /**
     * Filled with ARTIFACT_ID and AD_NETWORK_VERSION, this gives, for a version V, You must use
     * mobileads library version V or newer to work properly. GradleVersionDetector then appends
     * the version it found.
     */
    private static final String ISSUE_DESCRIPTION_PATTERN = "You must use %s library version %s or newer to work properly.";
    private static final int ISSUE_PRIORITY = 10;
    private static final Object LOCK = new Object();
    private static volatile MobileAdsOutdatedVersionIssueProvider sInstance;

    @Nullable
    private Issue mIssue;

    private MobileAdsOutdatedVersionIssueProvider() {
    }

    @NonNull
    public static MobileAdsOutdatedVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MobileAdsOutdatedVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getMobileAdsIssue() {
        synchronized (LOCK) {
            if (mIssue == null) {
                final String description = String.format(ISSUE_DESCRIPTION_PATTERN, ARTIFACT_ID, BuildConfig.AD_NETWORK_VERSION);
                // GRADLE_SCOPE makes lint hand Gradle build files to the detector class.
                final Implementation implementation = new Implementation(MobileAdsOutdatedVersionDetector.class, Scope.GRADLE_SCOPE);
                mIssue = Issue.create(ISSUE_ID, description, ISSUE_EXPLANATION, Category.CORRECTNESS, ISSUE_PRIORITY,
                        Severity.FATAL, implementation);
            }
        }
        return mIssue;
    }
}
