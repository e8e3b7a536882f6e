/*
 * Lint Gradle scanner that reports a com.yandex.android:mobileads dependency older than
 * BuildConfig.AD_NETWORK_VERSION. Its checker takes group and artifact from the issue provider's
 * constants and the Issue from the provider singleton. GradleVersionDetector does the parsing and
 * reporting.
 */
package com.yandex.mobileads.lint.mobileads.outdated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tools.lint.detector.api.Detector;
import com.android.tools.lint.detector.api.GradleContext;
import com.yandex.mobileads.lint.BuildConfig;
import com.yandex.mobileads.lint.base.GradleVersionDetector;
import com.yandex.mobileads.lint.base.checker.VersionChecker;

public class MobileAdsOutdatedVersionDetector extends Detector implements Detector.GradleScanner {

    @NonNull
    private final GradleVersionDetector mGradleVersionDetector;

    public MobileAdsOutdatedVersionDetector() {
        // A null maxVersion leaves the range open at the top, so any version equal to or newer
        // than AD_NETWORK_VERSION passes.
        final VersionChecker checker = new VersionChecker(
                MobileAdsOutdatedVersionIssueProvider.GROUP_ID,
                MobileAdsOutdatedVersionIssueProvider.ARTIFACT_ID,
                BuildConfig.AD_NETWORK_VERSION,
                null,
                MobileAdsOutdatedVersionIssueProvider.getInstance().getMobileAdsIssue()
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
        // Forwards value, parent and valueCookie; the other arguments play no part in the check.
        mGradleVersionDetector.checkDslPropertyAssignment(context, value, parent, valueCookie);
    }
}
