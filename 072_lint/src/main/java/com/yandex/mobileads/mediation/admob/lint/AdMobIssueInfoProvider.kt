/*
 * Supplies the lint issue for the com.google.android.gms play-services-ads dependency, pairing its
 * identifiers with a version interval and the detector class that checks it. The interval's lower
 * bound is the pinned version from BuildConfig, and the upper bound is computed from it on each
 * call.
 */
package com.yandex.mobileads.mediation.admob.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class AdMobIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        val minVersion = BuildConfig.AD_NETWORK_VERSION
        // The upper bound is derived from the minimum, so editing AD_NETWORK_VERSION moves both
        // ends of the interval together.
        val maxVersion = sdkVersionGenerator.generateIncrementedMinor(minVersion)
        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detector = AdMobIntervalVersionDetector::class.java
        )
    }

    companion object {
        private const val ISSUE_ID = "PlayServiceAdsVersion"
        private const val GROUP_ID = "com.google.android.gms"
        private const val ARTIFACT_ID = "play-services-ads"
    }
}
