/*
 * Builds the lint issue description for the AdColony SDK dependency. It targets the group and
 * artifact declared below. The allowed interval runs from the bundled network version up to that
 * version with its minor part incremented. The interval detector class does the checking.
 */
package com.yandex.mobileads.mediation.adcolony.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class AdColonyIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    /**
     * Each call builds a new info object from the same constants and shared generator.
     */
    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION

        return IntervalVersionIssueInfo(
            ISSUE_ID,
            ADCOLONY_GROUP_ID,
            ADCOLONY_ARTIFACT_ID,
            minVersion,
            sdkVersionGenerator.generateIncrementedMinor(minVersion),
            AdColonyIntervalVersionDetector::class.java,
        )
    }

    companion object {
        /**
         * These deprecated constants are still what getIssueInfo passes as the issue's identity.
         */
        @Deprecated("Use specific properties from issue provider.")
        private const val ISSUE_ID = "AdColonySdkVersion"

        @Deprecated("Use specific properties from issue provider.")
        private const val ADCOLONY_GROUP_ID = "com.adcolony"

        @Deprecated("Use specific properties from issue provider.")
        private const val ADCOLONY_ARTIFACT_ID = "sdk"
    }
}
