/*
 * Lint Gradle scanner for the dependency that IronSourceIssueInfoProvider describes. The
 * constructor builds an IntervalVersionChecker from that provider's coordinates and bounds,
 * carrying the same Issue object the registry lists, and wraps it in a GradleVersionDetector. Each
 * checkDslPropertyAssignment call that lint makes is forwarded there.
 */
package com.yandex.mobileads.mediation.ironsource.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.IntervalVersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

public class IronSourceIntervalVersionDetector extends Detector implements Detector.GradleScanner {

    @NonNull
    private final GradleVersionDetector mGradleVersionDetector;

    public IronSourceIntervalVersionDetector() {
        IntervalVersionIssueInfo issueInfo = new IronSourceIssueInfoProvider().getIssueInfo();
        // The range is minimum inclusive, maximum exclusive: for 22.1.0 to 22.2.0, 22.1.99 is
        // accepted and 22.2.0 is not.
        IntervalVersionChecker checker = new IntervalVersionChecker(
                issueInfo.getGroupId(),
                issueInfo.getArtifactId(),
                issueInfo.getMinVersion(),
                issueInfo.getMaxVersion(),
                IronSourceIntervalVersionIssueProvider.getInstance().getIronSourceIssue()
        );
        mGradleVersionDetector = new GradleVersionDetector(checker);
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
        // The property name, grandparent block and statement cookie are not passed on.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
