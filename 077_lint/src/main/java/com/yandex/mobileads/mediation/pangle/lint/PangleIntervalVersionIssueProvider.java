/*
 * Lazily builds one lint Issue from a PangleIssueInfoProvider and hands it out through a
 * process-wide singleton. getInstance creates the instance with double-checked locking, and
 * getPangleIssue builds the Issue on its first call under the same static LOCK, so every later
 * call returns that same object.
 */
package com.yandex.mobileads.mediation.pangle.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class PangleIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * Volatile so a thread that reads a non-null value outside the lock also sees a fully
     * constructed instance.
     */
    private static volatile PangleIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private PangleIntervalVersionIssueProvider() {
    }

    @NonNull
    public static PangleIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new PangleIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getPangleIssue() {
        synchronized (LOCK) {
            // Built only on the first call; the lock keeps two racing first calls from each
            // creating an Issue.
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new PangleIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
