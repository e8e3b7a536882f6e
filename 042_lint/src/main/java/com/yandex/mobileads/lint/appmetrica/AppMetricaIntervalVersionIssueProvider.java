/*
 * Lazily builds one Issue through IssueCreator and a fresh AppMetricaIssueInfoProvider; every
 * AppMetrica interval detector reports it, and each later call returns that same object.
 */
package com.yandex.mobileads.lint.appmetrica;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class AppMetricaIntervalVersionIssueProvider {

    private static final Object LOCK = new Object();
    /**
     * volatile lets the unlocked first check in getInstance see only a fully constructed instance.
     */
    private static volatile AppMetricaIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @Nullable
    private Issue mIssue;

    private AppMetricaIntervalVersionIssueProvider() {
    }

    @NonNull
    public static AppMetricaIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppMetricaIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getAppMetricaIssue() {
        // Shares LOCK with getInstance, so two threads asking at the same moment for the first
        // time cannot each create an Issue.
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new AppMetricaIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
