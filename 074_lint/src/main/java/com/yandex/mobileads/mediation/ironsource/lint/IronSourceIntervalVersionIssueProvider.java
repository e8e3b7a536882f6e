/*
 * Holds one lazily created Issue for the dependency that IronSourceIssueInfoProvider describes,
 * shared by the detector and the registry. getInstance builds the provider with double-checked
 * locking on LOCK. getIronSourceIssue creates the Issue through IssueCreator on its first call
 * while holding the same LOCK, so concurrent first calls still yield a single Issue.
 */
package com.yandex.mobileads.mediation.ironsource.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class IronSourceIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private static volatile IronSourceIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private IronSourceIntervalVersionIssueProvider() {
    }

    @NonNull
    public static IronSourceIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new IronSourceIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getIronSourceIssue() {
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new IronSourceIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
