/*
 * Supplies the lint issue for the AppLovin SDK dependency: each getIssueInfo call builds an
 * IntervalVersionIssueInfo for com.applovin:applovin-sdk, bounded below by the build-time ad
 * network version and above by a version derived from it, and checked by
 * AppLovinIntervalVersionDetector.
 */
package com.yandex.mobileads.mediation.applovin.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

internal class AppLovinIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo =
        BuildConfig.AD_NETWORK_VERSION.let { version ->
            IntervalVersionIssueInfo(
                issueId = ISSUE_ID,
                groupId = APPLOVIN_GROUP_ID,
                artifactId = APPLOVIN_ARTIFACT_ID,
                minVersion = version,
                maxVersion = sdkVersionGenerator.generateIncrementedMinor(version),
                detector = AppLovinIntervalVersionDetector::class.java,
            )
        }

    companion object {
        private const val ISSUE_ID = "AppLovinSdkVersion"
        private const val APPLOVIN_GROUP_ID = "com.applovin"
        private const val APPLOVIN_ARTIFACT_ID = "applovin-sdk"
    }
}
