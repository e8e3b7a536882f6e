/*
 * Gives the lint framework an issue for the com.startapp inapp-sdk artifact, with an allowed
 * version interval from AD_NETWORK_VERSION up to a bound that SdkVersionGenerator derives from it,
 * checked by StartAppIntervalVersionDetector.
 */
package com.yandex.mobileads.mediation.startapp.lint

import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo
import com.yandex.mobileads.lint.base.issue.IssueInfoProvider
import com.yandex.mobileads.lint.base.version.generator.SdkVersionGenerator

class StartAppIssueInfoProvider : IssueInfoProvider {

    private val sdkVersionGenerator = SdkVersionGenerator()

    /**
     * Both bounds come from the one AD_NETWORK_VERSION constant, so changing it moves the whole
     * interval.
     */
    override fun getIssueInfo() = IntervalVersionIssueInfo(
        issueId = ISSUE_ID,
        groupId = GROUP_ID,
        artifactId = ARTIFACT_ID,
        minVersion = BuildConfig.AD_NETWORK_VERSION,
        maxVersion = sdkVersionGenerator.generateIncrementedMinor(BuildConfig.AD_NETWORK_VERSION),
        detector = StartAppIntervalVersionDetector::class.java,
    )

    companion object {

        private const val ISSUE_ID = "InappSdkVersion"
        private const val GROUP_ID = "com.startapp"
        private const val ARTIFACT_ID = "inapp-sdk"
    }
}
