/*
 * Supplies the lint framework with an issue description for the IronSource mediation SDK
 * dependency. The version range starts at the pinned BuildConfig version and ends at a bound the
 * version generator derives from it, and IronSourceIntervalVersionDetector is named as the class
 * that checks dependencies against it.
 */
package com.yandex.mobileads.mediation.ironsource.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class IronSourceIssueInfoProvider : IssueInfoProvider {

    @Suppress("MemberVisibilityCanBePrivate")
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minimumPossibleVersion = BuildConfig.AD_NETWORK_VERSION
        // The upper bound is recomputed on each call rather than stored.
        val nextNetworkVersion = sdkVersionGenerator.generateIncrementedMinor(minimumPossibleVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = IRON_SOURCE_GROUP_ID,
            artifactId = IRON_SOURCE_ARTIFACT_ID,
            minVersion = minimumPossibleVersion,
            maxVersion = nextNetworkVersion,
            detector = IronSourceIntervalVersionDetector::class.java
        )
    }

    companion object {
        /**
         * Identifier under which this issue is registered and reported.
         */
        private const val ISSUE_ID = "IronSourceSdkVersion"

        private const val IRON_SOURCE_GROUP_ID = "com.ironsource.sdk"
        private const val IRON_SOURCE_ARTIFACT_ID = "mediationsdk"
    }
}
