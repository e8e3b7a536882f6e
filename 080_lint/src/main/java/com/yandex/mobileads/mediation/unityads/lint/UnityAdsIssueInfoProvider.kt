/*
 * Describes a version-interval lint issue for the com.unity3d.ads:unity-ads dependency and ties it
 * to UnityAdsIntervalVersionDetector. Each getIssueInfo call rebuilds it, taking the lower bound
 * from BuildConfig and deriving the upper bound from that.
 */
package com.yandex.mobileads.mediation.unityads.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class UnityAdsIssueInfoProvider : IssueInfoProvider {
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION
        // The upper bound is never stored, so changing AD_NETWORK_VERSION moves both ends of the
        // interval together.
        val maxVersion = sdkVersionGenerator.generateIncrementedMinor(minVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detector = UnityAdsIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "UnityAdsVersion"
        private const val GROUP_ID = "com.unity3d.ads"
        private const val ARTIFACT_ID = "unity-ads"
    }
}
