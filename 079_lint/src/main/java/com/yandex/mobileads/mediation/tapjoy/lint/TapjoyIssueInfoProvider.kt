/*
 * Builds the lint issue description for the Tapjoy SDK dependency. Each getIssueInfo call takes
 * the bundled network version as the lower bound and derives an upper bound from it. It then pairs
 * that interval with the artifact coordinates and the detector class.
 */
package com.yandex.mobileads.mediation.tapjoy.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

internal class TapjoyIssueInfoProvider : IssueInfoProvider {

    /**
     * Created once per provider and reused on every getIssueInfo call.
     */
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION
        // The upper bound comes from the minimum, so the interval moves whenever
        // AD_NETWORK_VERSION changes.
        val maxVersion = sdkVersionGenerator.generateIncrementedMinor(minVersion)
        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = TAPJOY_GROUP_ID,
            artifactId = TAPJOY_ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detector = TapjoyIntervalVersionDetector::class.java,
        )
    }

    /**
     * Together, com.tapjoy and tapjoy-android-sdk identify the checked dependency, and ISSUE_ID
     * names the reported issue.
     */
    companion object {
        private const val ISSUE_ID = "TapjoySdkVersion"
        private const val TAPJOY_ARTIFACT_ID = "tapjoy-android-sdk"
        private const val TAPJOY_GROUP_ID = "com.tapjoy"
    }
}
