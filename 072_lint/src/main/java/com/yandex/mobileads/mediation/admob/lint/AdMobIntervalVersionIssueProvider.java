/*
 * Lazily creates one process-wide holder that builds the AdMob lint Issue once and returns that
 * same object on every later call. Both the detector and the registry obtain the Issue through it.
 * LOCK serves two purposes: it guards the double-checked creation of the singleton and the lazy
 * creation of the Issue.
 */
package com.yandex.mobileads.mediation.admob.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class AdMobIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * The field is volatile so that a thread passing the unlocked check sees a fully constructed
     * instance.
     */
    private static volatile AdMobIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private AdMobIntervalVersionIssueProvider() {
        // no-op
    }

    @NonNull
    public static AdMobIntervalVersionIssueProvider getInstance() {
        // The first check skips locking once the instance exists, and the second check inside the
        // lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AdMobIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getAdMobIssue() {
        synchronized (LOCK) {
            // The Issue is created once, on the first call, and then reused.
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new AdMobIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
