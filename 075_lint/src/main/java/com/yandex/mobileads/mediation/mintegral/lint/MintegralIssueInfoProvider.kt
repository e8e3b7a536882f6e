/*
 * Describes one lint issue for a single Maven artifact. It takes the bundled ad network version as
 * the minimum, derives the maximum from it through SdkVersionGenerator, and packs both with the
 * issue id, coordinates and detector class.
 */
package com.yandex.mobileads.mediation.mintegral.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class MintegralIssueInfoProvider : IssueInfoProvider {
    companion object {
        private const val ISSUE_ID = "MintegralSdkVersion"
        private const val MINTEGRAL_GROUP_ID = "com.mbridge.msdk.oversea"
        private const val MINTEGRAL_ARTIFACT_ID = "mbnative"
    }

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION
        // The upper bound is recomputed from the minimum on each call, so both ends of the
        // interval follow BuildConfig.AD_NETWORK_VERSION alone.
        val maxVersion = sdkVersionGenerator.generateIncrementedMinor(minVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = MINTEGRAL_GROUP_ID,
            artifactId = MINTEGRAL_ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detector = MintegralIntervalVersionDetector::class.java,
        )
    }
}
