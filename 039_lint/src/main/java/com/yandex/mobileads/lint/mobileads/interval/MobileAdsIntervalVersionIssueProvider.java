/*
 * Process-wide holder that creates the interval issue on first request and returns the same Issue
 * object afterwards, so every detector instance reports one shared issue. The issue is built
 * through IssueCreator from a fresh MobileAdsIntervalIssueInfoProvider.
 */
package com.yandex.mobileads.lint.mobileads.interval;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class MobileAdsIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * volatile makes the double-checked locking in getInstance hand other threads only a fully
     * built instance.
     */
    private static volatile MobileAdsIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private MobileAdsIntervalVersionIssueProvider() {
    }

    @NonNull
    public static MobileAdsIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new MobileAdsIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getMobileAdsIssue() {
        // The same LOCK as in getInstance guards mIssue, so concurrent first calls create the
        // issue only once.
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new MobileAdsIntervalIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
