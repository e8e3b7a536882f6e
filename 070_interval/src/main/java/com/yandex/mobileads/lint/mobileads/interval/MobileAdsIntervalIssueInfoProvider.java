/*
 * Supplies the lint data for a version-range check on the mobileads artifact, bundling its issue
 * id, coordinates, bounds and detector class into one IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.lint.mobileads.interval;

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIntervalIssueInfoProvider implements IssueInfoProvider {

    /**
     * Both bounds are passed on as plain strings; no version comparison happens in this class.
     */
    private static final String MIN_VERSION = "4.4.1";
    private static final String MAX_VERSION = "5.0.0";

    private static final String ARTIFACT_ID = "mobileads";
    private static final String GROUP_ID = "com.yandex.android";
    private static final String ISSUE_ID = "MobileAdsSdkVersion";

    @Override
    public IntervalVersionIssueInfo getIssueInfo() {
        // Builds a new object on each call, with arguments in this order: issue id, group,
        // artifact, lower bound, upper bound, detector class.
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
