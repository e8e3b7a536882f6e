/*
 * Describes one lint issue for the com.yandex.android:mobmetricalib artifact. It pairs the issue
 * id and Maven coordinates with a version interval from 4.0.0 to 5.0.0 and the detector class that
 * performs the check.
 */
package com.yandex.mobileads.lint.appmetrica;

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class AppMetricaIssueInfoProvider implements IssueInfoProvider {

    private static final String MIN_VERSION = "4.0.0";
    private static final String MAX_VERSION = "5.0.0";

    private static final String ARTIFACT_ID = "mobmetricalib";
    private static final String GROUP_ID = "com.yandex.android";

    private static final String ISSUE_ID = "AppMetricaSdkVersion";

    @Override
    public IntervalVersionIssueInfo getIssueInfo() {
        // Each call builds a new IntervalVersionIssueInfo, and the detector is handed over as a
        // Class object rather than an instance.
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
