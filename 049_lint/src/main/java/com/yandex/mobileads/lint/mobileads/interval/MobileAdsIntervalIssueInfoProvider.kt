/*
 * Builds the interval-version issue description for the mobileads artifact. The lower bound is
 * read from BuildConfig, the upper bound is derived from it by SdkVersionGenerator, and the result
 * names MobileAdsIntervalVersionDetector as its detector.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.YANDEX_NETWORK_VERSION
        // The upper bound is computed from the minimum rather than read from
        // YANDEX_NETWORK_MAX_VERSION.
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

    /**
     * These coordinates repeat the BuildConfig values, so both places must change together.
     */
    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
