/*
 * Supplies the issue description for the mobile ads version-interval lint check. Each getIssueInfo
 * call builds a new IntervalVersionIssueInfo that pairs a fixed issue id and Maven coordinates
 * with the SDK version from BuildConfig, and names MobileAdsIntervalVersionDetector as the
 * detector.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider<IntervalVersionIssueInfo> {

    private val sdkVersionGenerator: SdkVersionGenerator =
        SdkVersionGenerator()

    /**
     * The upper bound is computed from the current version by the generator, not read from
     * YANDEX_NETWORK_MAX_VERSION.
     */
    override fun getIssueInfo(): IntervalVersionIssueInfo = with(BuildConfig) {
        IntervalVersionIssueInfo(
            ISSUE_ID,
            GROUP_ID,
            ARTIFACT_ID,
            version = YANDEX_NETWORK_VERSION,
            maxVersion = sdkVersionGenerator.generateIncrementedMajor(YANDEX_NETWORK_VERSION),
            detectorClass = MobileAdsIntervalVersionDetector::class.java
        )
    }

    internal companion object {

        private const val ISSUE_ID: String = "MobileAdsSdkVersion"

        /**
         * These coordinates repeat the BuildConfig values, so changing one does not update the
         * other.
         */
        private const val GROUP_ID = "com.yandex.android"

        private const val ARTIFACT_ID = "mobileads"
    }
}
