/*
 * Builds the lint issue for the com.yandex.android:mobileads dependency. It sets the bundled
 * network version as the lower bound, derives the upper bound from it, and names
 * MobileAdsIntervalVersionDetector as the checker.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator
import com.yandex.mobileads.lint.core.BuildConfig

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    /**
     * One generator per provider, reused on every getIssueInfo call.
     */
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.YANDEX_NETWORK_VERSION
        // The upper bound is derived from the minimum by the generator, so changing the constant
        // moves both bounds together.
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
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
