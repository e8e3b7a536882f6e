/*
 * Supplies one IssueInfo pairing the MobileAdsSdkVersion issue id and mobileads artifact
 * coordinates with minimum and maximum version bounds and MobileAdsVersionDetector.
 */
package com.yandex.mobileads.lint.mobileads;

import com.yandex.mobileads.lint.base.issue.IssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIssueInfoProvider implements IssueInfoProvider {

    private static final String MIN_VERSION = "2.160";

    private static final String MAX_VERSION = "3.0";

    private static final String ARTIFACT_ID = "mobileads";

    private static final String GROUP_ID = "com.yandex.android";

    private static final String ISSUE_ID = "MobileAdsSdkVersion";

    @Override
    public IssueInfo getIssueInfo() {
        // Each call builds a new IssueInfo; the five String arguments share one type, so swapping
        // any of them would still compile.
        return new IssueInfo(ISSUE_ID,
                             GROUP_ID,
                             ARTIFACT_ID,
                             MIN_VERSION,
                             MAX_VERSION,
                             MobileAdsVersionDetector.class);
    }
}
