/*
 * Describes the version lint issue for the com.my.target:mytarget-sdk dependency: getIssueInfo
 * takes the BuildConfig version as the lower bound, derives the upper bound from it through
 * SdkVersionGenerator, and names MyTargetIntervalVersionDetector as the detector.
 */
package com.yandex.mobileads.mediation.mytarget.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class MyTargetIssueInfoProvider : IssueInfoProvider {

    companion object {
        private const val GROUP_ID = "com.my.target"
        private const val ARTIFACT_ID = "mytarget-sdk"
        private const val ISSUE_ID = "MyTargetSdkVersion"
    }

    /**
     * Created once per provider and reused on every getIssueInfo call.
     */
    private val sdkVersionGenerator = SdkVersionGenerator()

    override fun getIssueInfo(): IntervalVersionIssueInfo {
        // Also passed as minVersion, so changing the BuildConfig constant moves both bounds
        // together.
        val networkVersion = BuildConfig.AD_NETWORK_VERSION
        // This becomes maxVersion, the exclusive upper bound, so the generated version itself
        // falls outside the accepted range.
        val maxVersion = sdkVersionGenerator.generateIncrementedMinor(networkVersion)

        return IntervalVersionIssueInfo(
            issueId = ISSUE_ID,
            groupId = GROUP_ID,
            artifactId = ARTIFACT_ID,
            minVersion = networkVersion,
            maxVersion = maxVersion,
            detector = MyTargetIntervalVersionDetector::class.java,
        )
    }

}
