/*
 * Builds the version-interval issue description for the mobile ads dependency. The lower bound is
 * read from BuildConfig and the upper bound is generated from it. Both bounds go into an
 * IntervalVersionIssueInfo with the issue id, the coordinates and the detector class.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.YANDEX_NETWORK_VERSION
        // The upper bound is computed from the minimum version, not read from BuildConfig, so it
        // follows any change to YANDEX_NETWORK_VERSION.
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(minVersion)
        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detectorClass = MobileAdsIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = BuildConfig.YANDEX_NETWORK_GROUP_ID
        private const val ARTIFACT_ID = BuildConfig.YANDEX_NETWORK_ARTIFACT_ID
    }
}
