/*
 * Builds the version-interval issue description for the ads SDK on each call. The lower bound is
 * the configured network version, the upper bound comes from SdkVersionGenerator, and the
 * coordinates are tied to MobileAdsIntervalVersionDetector.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val networkVersion = BuildConfig.YANDEX_NETWORK_VERSION
        // The upper bound is computed from the current version, not read from
        // YANDEX_NETWORK_MAX_VERSION, so it follows any change to YANDEX_NETWORK_VERSION.
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(networkVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = networkVersion,
            maxVersion = maxVersion,
            detectorClass = MobileAdsIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        /**
         * The group and artifact ids are shared with BuildConfig, so the issue checks the same
         * artifact those constants name.
         */
        private const val GROUP_ID = BuildConfig.YANDEX_NETWORK_GROUP_ID
        private const val ARTIFACT_ID = BuildConfig.YANDEX_NETWORK_ARTIFACT_ID
    }
}
