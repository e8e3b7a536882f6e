/*
 * Lazily builds one lint Issue from a VungleIssueInfoProvider and hands it out through a
 * process-wide singleton. getInstance creates the instance with double-checked locking, and
 * getVungleIssue builds the Issue on its first call under the same static LOCK. The detector's
 * checker and LintIssueRegistry both call getVungleIssue, so they hold the same Issue object.
 */
package com.yandex.mobileads.mediation.vungle.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class VungleIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * Volatile so a thread that reads a non-null value outside the lock also sees a fully
     * constructed instance.
     */
    private static volatile VungleIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private VungleIntervalVersionIssueProvider() {
    }

    @NonNull
    public static VungleIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new VungleIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getVungleIssue() {
        synchronized (LOCK) {
            // Built only on the first call; the lock keeps two racing first calls from each
            // creating an Issue.
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new VungleIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
