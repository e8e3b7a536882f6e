/*
 * Describes a version lint issue for the com.yandex.android:mobmetricalib artifact. getIssueInfo
 * packs the issue id, those coordinates, a lower and an upper version string and
 * AppMetricaIntervalVersionDetector into an IntervalVersionIssueInfo.
 */
package com.yandex.mobileads.lint.appmetrica;

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class AppMetricaIssueInfoProvider implements IssueInfoProvider {

    private static final String ISSUE_ID = "AppMetricaSdkVersion";
    private static final String GROUP_ID = "com.yandex.android";
    private static final String ARTIFACT_ID = "mobmetricalib";
    /**
     * The bounds are passed on as raw strings, with the minimum before the maximum, in the
     * constructor's argument order.
     */
    private static final String MIN_VERSION = "3.18.0";
    private static final String MAX_VERSION = "4.0.0";

    @Override
    public IntervalVersionIssueInfo getIssueInfo() {
        // Each call builds a new info object.
        return new IntervalVersionIssueInfo(
                ISSUE_ID,
                GROUP_ID,
                ARTIFACT_ID,
                MIN_VERSION,
                MAX_VERSION,
                AppMetricaIntervalVersionDetector.class
        );
    }
}
