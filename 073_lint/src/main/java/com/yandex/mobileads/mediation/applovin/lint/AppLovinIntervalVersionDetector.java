/*
 * Checks Gradle build files for a dependency whose version falls outside an allowed interval by
 * feeding AppLovin issue data into a shared base detector. The constructor takes the shared
 * AppLovin issue and the group, artifact and version bounds, builds an IntervalVersionChecker from
 * them, and wraps that checker in a GradleVersionDetector, which then receives every DSL property
 * assignment.
 */
package com.yandex.mobileads.mediation.applovin.lint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.IntervalVersionChecker;
import com.yandex.mobileads.lint.base.issue.IntervalVersionIssueInfo;

public class AppLovinIntervalVersionDetector extends Detector implements Detector.GradleScanner {

    @NonNull
    private final GradleVersionDetector mGradleVersionDetector;

    public AppLovinIntervalVersionDetector() {
        AppLovinIntervalVersionIssueProvider appLovinIntervalVersionIssueProvider =
                AppLovinIntervalVersionIssueProvider.getInstance();

        IntervalVersionIssueInfo intervalVersionIssueInfo = new AppLovinIssueInfoProvider().getIssueInfo();

        // The coordinates and bounds come from a fresh info provider, while the Issue comes from
        // the singleton, so reports use the same Issue object the registry lists.
        IntervalVersionChecker intervalVersionChecker = new IntervalVersionChecker(
                intervalVersionIssueInfo.getGroupId(),
                intervalVersionIssueInfo.getArtifactId(),
                intervalVersionIssueInfo.getMinVersion(),
                intervalVersionIssueInfo.getMaxVersion(),
                appLovinIntervalVersionIssueProvider.getAppLovinIssue());

        mGradleVersionDetector = new GradleVersionDetector(
                intervalVersionChecker);
    }

    @Override
    public void checkDslPropertyAssignment(@NonNull GradleContext context, @NonNull String property,
                                           @NonNull String value, @NonNull String parent, @Nullable String parentParent,
                                           @NonNull Object valueCookie, @NonNull Object statementCookie) {
        // Only the value, parent and valueCookie are passed on; the property name, parentParent
        // and statementCookie are dropped.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
