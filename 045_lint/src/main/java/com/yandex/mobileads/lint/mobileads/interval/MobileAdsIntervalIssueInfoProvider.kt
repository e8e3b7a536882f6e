/*
 * Describes the lint issue for the mobileads dependency: it takes the minimum version from
 * BuildConfig, derives the upper bound from it, and pairs both bounds with the dependency
 * coordinates and the detector class that checks them.
 */
package com.yandex.mobileads.lint.mobileads.interval

import com.yandex.mobileads.lint.BuildConfig
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

internal class MobileAdsIntervalIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    /**
     * Each call builds a new info object, so the bounds always follow the current
     * AD_NETWORK_VERSION.
     */
    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // Lower bound of the interval; the same string also feeds the upper-bound calculation.
        val minVersion: String = BuildConfig.AD_NETWORK_VERSION
        // Upper bound of the allowed interval: the next major version.
        val maxVersion = sdkVersionGenerator.generateIncrementedMajor(minVersion)

        return IntervalVersionIssueInfo(
            id = ISSUE_ID,
            groupId = GROUP_ID,
            artificatId = ARTIFACT_ID,
            minVersion = minVersion,
            maxVersion = maxVersion,
            detectorClass = MobileAdsIntervalVersionDetector::class.java,
        )
    }

    /**
     * Group and artifact together name the com.yandex.android:mobileads dependency whose version
     * is checked.
     */
    companion object {
        private const val ISSUE_ID = "MobileAdsSdkVersion"
        private const val GROUP_ID = "com.yandex.android"
        private const val ARTIFACT_ID = "mobileads"
    }
}
