/*
 * Builds the lint issue description that limits the com.yandex.android mobileads artifact to a
 * version interval. getIssueInfo takes the lower bound from BuildConfig and derives the upper
 * bound with SdkVersionGenerator. It then packs both bounds, the issue id, the artifact
 * coordinates and the detector class into an IntervalVersionIssueInfo. The provider holds no state
 * besides the generator, so each call returns a fresh object.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.BuildConfig
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION
        // Allowed range ends before the next major version
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(minVersion)
        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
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
