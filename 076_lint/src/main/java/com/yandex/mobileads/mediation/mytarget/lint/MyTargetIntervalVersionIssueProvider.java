/*
 * Holds one lazily created Issue for the dependency that MyTargetIssueInfoProvider describes,
 * shared by the detector and the registry. getInstance builds the provider with double-checked
 * locking on LOCK. getMyTargetIssue creates the Issue through IssueCreator on its first call while
 * holding the same LOCK, so concurrent first calls still yield a single Issue.
 */
package com.yandex.mobileads.mediation.mytarget.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class MyTargetIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private static volatile MyTargetIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private MyTargetIntervalVersionIssueProvider() {
    }

    @NonNull
    public static MyTargetIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MyTargetIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getMyTargetIssue() {
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new MyTargetIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
