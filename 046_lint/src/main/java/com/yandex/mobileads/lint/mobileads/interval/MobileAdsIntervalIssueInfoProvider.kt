/*
 * Builds the issue description for a version-interval check on the com.yandex.android mobileads
 * artifact. The lower bound is the ad network version constant, and SdkVersionGenerator derives
 * the upper bound from it. The result ties the interval to MobileAdsIntervalVersionDetector as its
 * detector.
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
    // The upper bound is computed from the lower bound, so changing the version constant moves
    // both ends of the interval together.
    val maxVersion = sdkVersionGenerator.generateIncrementedMajor(minVersion)

    return IntervalVersionIssueInfo(
        issueId = ISSUE_ID,
        groupId = GROUP_ID,
        artifactId = ARTIFACT_ID,
        minVersion = minVersion,
        maxVersion = maxVersion,
        detectorType = MobileAdsIntervalVersionDetector::class.java,
    )
  }

  companion object {
    private const val ISSUE_ID = "MobileAdsSdkVersion"

    private const val GROUP_ID = "com.yandex.android"

    private const val ARTIFACT_ID = "mobileads"
  }
}
