/*
 * Describes one lint issue as fixed values: an issue id, a Maven group and artifact, a lower and
 * an upper version string, and the detector class tied to the issue.
 */
package com.yandex.mobileads.lint.mobileads;

import com.yandex.mobileads.lint.base.issue.IssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIssueInfoProvider implements IssueInfoProvider {

    private static final String MIN_VERSION = "2.130";
    private static final String MAX_VERSION = "3.0";
    private static final String ARTIFACT_ID = "mobileads";
    private static final String GROUP_ID = "com.yandex.android";
    private static final String ISSUE_ID = "MobileAdsSdkVersion";

    @Override
    public IssueInfo getIssueInfo() {
        // Builds a new IssueInfo on each call; the constants must stay in the constructor's
        // parameter order.
        return new IssueInfo(ISSUE_ID,
                             GROUP_ID,
                             ARTIFACT_ID,
                             MIN_VERSION,
                             MAX_VERSION,
                             MobileAdsVersionDetector.class);
    }
}
