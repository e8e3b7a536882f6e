/*
 * Describes a version-interval lint issue for the com.yandex.android:mobileads dependency, with
 * the bundled SDK version as lower bound and its incremented major version as upper bound, tied to
 * MobileAdsIntervalVersionDetector.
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
        // Derived from the lower bound on every call, so editing AD_NETWORK_VERSION shifts both
        // ends together.
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(minVersion)
        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detector = MobileAdsIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
