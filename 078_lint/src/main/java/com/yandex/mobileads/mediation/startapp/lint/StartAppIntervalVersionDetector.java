/*
 * Checks Gradle build files for a StartApp dependency whose version falls outside an allowed
 * interval. Each DSL property assignment is passed to one GradleVersionDetector, built once per
 * detector instance. That detector wraps an IntervalVersionChecker holding the StartApp group id,
 * artifact id, min and max version, and the issue to report.
 */
package com.yandex.mobileads.mediation.startapp.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.IntervalVersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

@SuppressWarnings({"UnstableApiUsage", "NullableProblems"})
public class StartAppIntervalVersionDetector extends Detector implements Detector.GradleScanner {

    @NonNull
    private final GradleVersionDetector mGradleVersionDetector;

    public StartAppIntervalVersionDetector() {
        // The issue comes from the shared singleton, so reports match the Issue registered in
        // LintIssueRegistry.
        StartAppIntervalVersionIssueProvider startAppIntervalVersionIssueProvider =
                StartAppIntervalVersionIssueProvider.getInstance();

        // A separate StartAppIssueInfoProvider supplies the coordinates and version bounds that
        // the checker compares against.
        IntervalVersionIssueInfo intervalVersionIssueInfo =
                new StartAppIssueInfoProvider().getIssueInfo();

        IntervalVersionChecker intervalVersionChecker = new IntervalVersionChecker(
                intervalVersionIssueInfo.getGroupId(),
                intervalVersionIssueInfo.getArtifactId(),
                intervalVersionIssueInfo.getMinVersion(),
                intervalVersionIssueInfo.getMaxVersion(),
                startAppIntervalVersionIssueProvider.getStartAppIssue()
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
        // Only the value, its parent block and the value cookie are forwarded, so the check
        // depends on the assigned value and its enclosing block, not on the property name.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
