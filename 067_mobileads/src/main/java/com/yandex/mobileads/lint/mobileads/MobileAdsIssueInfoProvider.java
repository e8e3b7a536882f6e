/*
 * Supplies the lint check description for the com.yandex.android:mobileads dependency, bundling
 * its issue id, coordinates, a 2.180 to 3.0 version window and MobileAdsVersionDetector into one
 * IssueInfo.
 */
package com.yandex.mobileads.lint.mobileads;

import com.yandex.mobileads.lint.base.detector.MobileAdsVersionDetector;
import com.yandex.mobileads.lint.base.issue.IssueInfo;
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider;

public class MobileAdsIssueInfoProvider implements IssueInfoProvider {

    /**
     * Bounds are dotted version strings, not numbers, so how they compare depends on how IssueInfo
     * or the detector parses them.
     */
    private static final String MIN_VERSION = "2.180";
    private static final String MAX_VERSION = "3.0";
    private static final String ARTIFACT_ID = "mobileads";
    private static final String GROUP_ID = "com.yandex.android";
    private static final String ISSUE_ID = "MobileAdsSdkVersion";

    @Override
    public IssueInfo getIssueInfo() {
        // A new IssueInfo is built on every call, with arguments passed positionally in the
        // constructor's order.
        return new IssueInfo(
                ISSUE_ID,
                GROUP_ID,
                ARTIFACT_ID,
                MIN_VERSION,
                MAX_VERSION,
                MobileAdsVersionDetector.class
        );
    }

}
