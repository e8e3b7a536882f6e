/*
 * Reports Gradle build files whose dependency on the com.yandex.android:mobileads library falls
 * outside an allowed version range. The constructor builds one VersionChecker from the group,
 * artifact and bounds held by MobileAdsVersionIssue, wraps it in a GradleVersionDetector, and
 * lint's Gradle scanning then routes every DSL property assignment through that shared helper.
 */
package com.yandex.mobileads.lint.base.detector;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.VersionChecker;
import com.yandex.mobileads.lint.base.issue.MobileAdsVersionIssue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MobileAdsVersionDetector extends Detector implements Detector.GradleScanner {

    private static final String MOBILEADS_GROUP_ID = "com.yandex.android";
    private static final String MOBILEADS_ARTIFACT_ID = "mobileads";

    @NotNull
    private final GradleVersionDetector mGradleVersionDetector;

    /**
     * The bounds and the Issue come from MobileAdsVersionIssue, so the range that is checked
     * always matches the range quoted in the reported message.
     */
    public MobileAdsVersionDetector() {
        final VersionChecker versionChecker = new VersionChecker(
                MOBILEADS_GROUP_ID,
                MOBILEADS_ARTIFACT_ID,
                MobileAdsVersionIssue.MIN_MOBILEADS_VERSION,
                MobileAdsVersionIssue.MAX_MOBILEADS_VERSION,
                MobileAdsVersionIssue.getInstance()
        );
        mGradleVersionDetector = new GradleVersionDetector(versionChecker);
    }

    @Override
    public void checkDslPropertyAssignment(@NotNull final GradleContext context,
                                           @NotNull final String property,
                                           @NotNull final String value,
                                           @NotNull final String parent,
                                           @Nullable final String parentParent,
                                           @NotNull final Object valueCookie,
                                           @NotNull final Object statementCookie) {
        // Only the value, the enclosing block name and the value cookie are passed on with the
        // context, so the property name, the grandparent block and the statement cookie play no
        // part in matching.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
