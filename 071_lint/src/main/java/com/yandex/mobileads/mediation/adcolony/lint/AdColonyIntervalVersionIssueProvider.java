/*
 * Holds one lazily created Issue for the dependency that AdColonyIssueInfoProvider describes,
 * shared by the detector and the registry. getInstance builds the provider with double-checked
 * locking on LOCK. getAdColonyIssue creates the Issue through IssueCreator on its first call while
 * holding the same LOCK, so concurrent first calls still yield a single Issue.
 */
package com.yandex.mobileads.mediation.adcolony.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class AdColonyIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private static volatile AdColonyIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private AdColonyIntervalVersionIssueProvider() {
    }

    @NonNull
    public static AdColonyIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AdColonyIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getAdColonyIssue() {
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new AdColonyIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
