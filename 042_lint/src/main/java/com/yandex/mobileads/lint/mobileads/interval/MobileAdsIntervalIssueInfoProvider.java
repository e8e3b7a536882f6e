/*
 * Describes the MobileAdsSdkVersion lint issue for com.yandex.android:mobileads. It has the same
 * shape as the AppMetrica provider: constants bundled with MobileAdsIntervalVersionDetector into
 * an IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.lint.mobileads.interval;

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIntervalIssueInfoProvider implements IssueInfoProvider {

    /**
     * The lower bound is 4.5.0 here, against 4.0.0 for AppMetrica, while both use 5.0.0 as the
     * upper bound.
     */
    private static final String MIN_VERSION = "4.5.0";
    private static final String MAX_VERSION = "5.0.0";

    private static final String ARTIFACT_ID = "mobileads";
    private static final String GROUP_ID = "com.yandex.android";

    private static final String ISSUE_ID = "MobileAdsSdkVersion";

    @Override
    public IntervalVersionIssueInfo getIssueInfo() {
        return new IntervalVersionIssueInfo(
                ISSUE_ID,
                GROUP_ID,
                ARTIFACT_ID,
                MIN_VERSION,
                MAX_VERSION,
                MobileAdsIntervalVersionDetector.class
        );
    }
}
