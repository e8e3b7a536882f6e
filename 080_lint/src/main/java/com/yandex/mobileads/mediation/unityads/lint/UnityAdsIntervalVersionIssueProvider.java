/*
 * Lazily creates one Unity Ads lint Issue per class loader and caches it. A double-checked
 * singleton holder builds the Issue on first request through an IssueCreator fed by Unity Ads
 * issue info, then returns the cached object on later calls.
 */
package com.yandex.mobileads.mediation.unityads.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Issue;
import com.yandex.mobileads.lint.base.issue.IssueCreator;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public final class UnityAdsIntervalVersionIssueProvider {

    private final static Object LOCK = new Object();
    /**
     * volatile lets the double-checked initialization in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile UnityAdsIntervalVersionIssueProvider sInstance;

    @NonNull
    private final IssueCreator mIssueCreator;
    @Nullable
    private Issue mIssue;


    @NonNull
    public static UnityAdsIntervalVersionIssueProvider getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new UnityAdsIntervalVersionIssueProvider();
                }
            }
        }
        return sInstance;
    }


    @NonNull
    public Issue getUnityAdsIssue() {
        // The same LOCK guards creation of the singleton and of the Issue, so createIssue runs at
        // most once even under concurrent calls.
        synchronized (LOCK) {
            if (mIssue == null) {
                IssueInfoProvider provider = new UnityAdsIssueInfoProvider();
                mIssue = mIssueCreator.createIssue(provider);
            }
        }
        return mIssue;
    }


    private UnityAdsIntervalVersionIssueProvider() {
        mIssueCreator = new IssueCreator();
    }
}
