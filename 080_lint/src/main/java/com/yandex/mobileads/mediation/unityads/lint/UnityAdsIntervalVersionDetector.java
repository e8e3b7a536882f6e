/*
 * Gradle scanner that flags a Unity Ads dependency whose version falls outside an allowed
 * interval. The constructor builds a version checker from the group, artifact and minimum and
 * maximum versions in the Unity Ads issue info, together with the shared Unity Ads Issue. It then
 * wraps the checker in a generic Gradle version detector, and each DSL property assignment that
 * lint reports is forwarded to it.
 */
package com.yandex.mobileads.mediation.unityads.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.IntervalVersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

public class UnityAdsIntervalVersionDetector extends Detector implements Detector.GradleScanner {

    @NonNull
    private final GradleVersionDetector mGradleVersionDetector;

    public UnityAdsIntervalVersionDetector() {
        UnityAdsIntervalVersionIssueProvider issueProvider = UnityAdsIntervalVersionIssueProvider.getInstance();
        IntervalVersionIssueInfo issueInfo = new UnityAdsIssueInfoProvider().getIssueInfo();
        // The Issue passed here is the provider's cached instance, so any finding is tied to the
        // Issue the registry lists.
        IntervalVersionChecker checker = new IntervalVersionChecker(issueInfo.getGroupId(),
                issueInfo.getArtifactId(),
                issueInfo.getMinVersion(),
                issueInfo.getMaxVersion(),
                issueProvider.getUnityAdsIssue());
        mGradleVersionDetector = new GradleVersionDetector(checker);
    }


    @Override
    public void checkDslPropertyAssignment(@NonNull GradleContext context,
                                           @NonNull String property,
                                           @NonNull String value,
                                           @NonNull String parent,
                                           @Nullable String parentParent,
                                           @NonNull Object valueCookie,
                                           @NonNull Object statementCookie) {
        // Only the context, value, enclosing block name and value cookie are passed on; property,
        // parentParent and statementCookie are dropped, so the wrapped detector works from the
        // value and its parent block alone.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
