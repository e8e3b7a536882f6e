/*
 * Checks the version of one Gradle dependency against a min/max interval during lint's scan of
 * build scripts. The constructor reads the group, artifact and bounds from AdMobIssueInfoProvider
 * and pairs them with the shared AdMob Issue from the singleton provider. It builds an
 * IntervalVersionChecker from these and wraps it in a GradleVersionDetector. Each DSL property
 * assignment lint reports is then forwarded to that detector.
 */
package com.yandex.mobileads.mediation.admob.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.IntervalVersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

public class AdMobIntervalVersionDetector extends Detector implements Detector.GradleScanner {

    @NonNull
    private final GradleVersionDetector mGradleVersionDetector;

    public AdMobIntervalVersionDetector() {
        // Taking the Issue from the singleton means reports are filed against the same object that
        // LintIssueRegistry registers.
        AdMobIntervalVersionIssueProvider adMobVersionIssueProvider = AdMobIntervalVersionIssueProvider.getInstance();
        IntervalVersionIssueInfo intervalVersionIssueInfo = new AdMobIssueInfoProvider().getIssueInfo();

        IntervalVersionChecker intervalVersionChecker = new IntervalVersionChecker(
            intervalVersionIssueInfo.getGroupId(),
            intervalVersionIssueInfo.getArtifactId(),
            intervalVersionIssueInfo.getMinVersion(),
            intervalVersionIssueInfo.getMaxVersion(),
            adMobVersionIssueProvider.getAdMobIssue()
        );
        mGradleVersionDetector = new GradleVersionDetector(intervalVersionChecker);
    }

    @Override
    public void checkDslPropertyAssignment(
        @NonNull GradleContext context,
        @NonNull String property,
        @NonNull String value,
        @NonNull String parent,
        @Nullable String parentParent,
        @NonNull Object valueCookie,
        @NonNull Object statementCookie
    ) {
        // Only the value, its parent block and the value cookie are passed on; property,
        // parentParent and statementCookie are dropped here.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
