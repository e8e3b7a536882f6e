/*
 * Lazily creates and caches one StartApp Issue per class loader. getInstance uses double-checked
 * locking on a volatile field. getStartAppIssue builds the Issue from a StartAppIssueInfoProvider
 * on its first call and returns the cached object afterwards.
 */
package com.yandex.mobileads.mediation.startapp.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class StartAppIntervalVersionIssueProvider {

    /**
     * This one lock guards both the singleton's creation and the lazy creation of the issue.
     */
    private static final Object LOCK = new Object();

    @Nullable
    private static volatile StartAppIntervalVersionIssueProvider sInstance;

    @Nullable
    private Issue mIssue;
    @NonNull
    private final IssueCreator mIssueCreator = new IssueCreator();

    private StartAppIntervalVersionIssueProvider() {
    }

    @NonNull
    public static StartAppIntervalVersionIssueProvider getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new StartAppIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public Issue getStartAppIssue() {
        // Holding the lock while checking and assigning means concurrent first callers create only
        // one Issue.
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider issueInfoProvider = new StartAppIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(issueInfoProvider);
            }
        }
        return mIssue;
    }
}
