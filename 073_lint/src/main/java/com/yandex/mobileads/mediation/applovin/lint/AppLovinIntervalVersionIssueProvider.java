/*
 * Lazily supplies one process-wide AppLovin lint Issue and builds it only once, from
 * AppLovinIssueInfoProvider through IssueCreator. The same static LOCK guards both the singleton
 * instance and its cached Issue.
 */
package com.yandex.mobileads.mediation.applovin.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class AppLovinIntervalVersionIssueProvider {

    private final static Object LOCK = new Object();

    @Nullable
    private static volatile AppLovinIntervalVersionIssueProvider sInstance;

    private AppLovinIntervalVersionIssueProvider() {
    }

    @Nullable
    private Issue mIssue;
    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    @NonNull
    public static AppLovinIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new AppLovinIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getAppLovinIssue() {
        // The lock makes concurrent first calls build the Issue only once, and later calls return
        // the cached object.
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new AppLovinIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
