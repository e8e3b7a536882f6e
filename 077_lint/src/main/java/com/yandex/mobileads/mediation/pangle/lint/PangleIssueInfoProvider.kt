/*
 * Builds the lint issue description for the Pangle SDK dependency: it takes the ad network version
 * from BuildConfig as the lower bound, asks SdkVersionGenerator for an upper bound, and packs both
 * with fixed artifact coordinates and the detector class.
 */
package com.yandex.mobileads.mediation.pangle.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class PangleIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION
        // The upper bound is derived only from minVersion, so editing BuildConfig moves both ends
        // of the interval.
        val maxVersion = sdkVersionGenerator.generateIncrementedMinor(minVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = PANGLE_GROUP_ID,
            artifactId = PANGLE_ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detector = PangleIntervalVersionDetector::class.java,
        )
    }

    companion object {
        private const val PANGLE_GROUP_ID = "com.pangle.global"
        private const val PANGLE_ARTIFACT_ID = "ads-sdk"
        private const val ISSUE_ID = "PangleSdkVersion"
    }
}
