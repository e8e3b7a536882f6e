/*
 * Lazily builds one lint Issue from a TapjoyIssueInfoProvider and hands it out through a
 * process-wide singleton. getInstance creates the instance with double-checked locking, and
 * getTapjoyIssue builds the Issue on its first call under the same static LOCK. The detector's
 * checker and LintIssueRegistry both call getTapjoyIssue, so they hold the same Issue object.
 */
package com.yandex.mobileads.mediation.tapjoy.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class TapjoyIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * Volatile so a thread that reads a non-null value outside the lock also sees a fully
     * constructed instance.
     */
    private static volatile TapjoyIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private TapjoyIntervalVersionIssueProvider() {
    }

    @NonNull
    public static TapjoyIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new TapjoyIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getTapjoyIssue() {
        synchronized (LOCK) {
            // Built only on the first call; the lock keeps two racing first calls from each
            // creating an Issue.
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new TapjoyIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
