/*
 * Gives the same kind of interval issue for com.yandex.android:mobileads, under the id
 * MobileAdsSdkVersion, with MobileAdsIntervalVersionDetector as its detector.
 */
package com.yandex.mobileads.lint.mobileads.interval;

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIntervalIssueInfoProvider implements IssueInfoProvider {

    private static final String ISSUE_ID = "MobileAdsSdkVersion";
    private static final String GROUP_ID = "com.yandex.android";
    private static final String ARTIFACT_ID = "mobileads";
    /**
     * The interval here runs from 4.0.0 to 5.0.0. These strings are handed to
     * IntervalVersionIssueInfo unparsed.
     */
    private static final String MIN_VERSION = "4.0.0";
    private static final String MAX_VERSION = "5.0.0";

    @Override
    public IntervalVersionIssueInfo getIssueInfo() {
        // The arguments follow the constructor's order: id, group, artifact, minimum, maximum,
        // detector.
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
