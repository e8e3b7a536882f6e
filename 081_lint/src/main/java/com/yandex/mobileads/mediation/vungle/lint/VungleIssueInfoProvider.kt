/*
 * Builds a version-interval lint issue for the com.vungle publisher-sdk-android dependency, with
 * the bundled version from BuildConfig as the lower bound, a value SdkVersionGenerator derives
 * from it as the upper bound, and VungleIntervalVersionDetector as the detector.
 */
package com.yandex.mobileads.mediation.vungle.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class VungleIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val version = BuildConfig.AD_NETWORK_VERSION
        // Computed again on every call from the same constant, so each call yields the same pair
        // of bounds.
        val nextVersion = sdkVersionGenerator.generateIncrementedMinor(version)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = VUNGLE_GROUP_ID,
            artifactId = VUNGLE_ARTIFACT_ID,
            minVersion = version,
            maxVersion = nextVersion,
            detector = VungleIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "VungleSdkVersion"
        private const val VUNGLE_GROUP_ID = "com.vungle"
        private const val VUNGLE_ARTIFACT_ID = "publisher-sdk-android"
    }

}
