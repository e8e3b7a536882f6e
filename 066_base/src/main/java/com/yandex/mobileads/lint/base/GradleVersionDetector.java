/*
 * Each detector forwards its Gradle DSL assignments here. Checks run in order: the enclosing block
 * name, the string literal, the coordinate count, group and artifact, then the version. A report
 * is made only when all pass except the version.
 */
package com.yandex.mobileads.lint.base;

import com.android.tools.lint.detector.api.GradleContext;
import com.android.tools.lint.detector.api.TextFormat;
import com.yandex.mobileads.lint.base.checker.VersionChecker;

import org.jetbrains.annotations.NotNull;

/**
 * Reports a "group:artifact:version" entry of a build script's dependencies block whose group and
 * artifact the checker checks and whose version it does not accept.
 */
public class GradleVersionDetector {

    private static final String DEPENDENCIES = "dependencies";

    @NotNull
    private final VersionChecker mVersionChecker;

    public GradleVersionDetector(@NotNull final VersionChecker versionChecker) {
        mVersionChecker = versionChecker;
    }

    public void checkDslPropertyAssignment(@NotNull final GradleContext context,
                                           @NotNull final String value,
                                           @NotNull final String parent,
                                           @NotNull final Object valueCookie) {
        if (!DEPENDENCIES.equals(parent)) {
            return;
        }
        // Yields null for a value not read as a string literal, and such values are skipped.
        final String dependency = GradleContext.Companion.getStringLiteralValue(value, valueCookie);
        if (dependency == null) {
            return;
        }
        // For g:a:1.2@aar the version part is 1.2@aar, which the checker reads as 1.2; g:a has two
        // parts and is skipped.
        final String[] coordinates = dependency.split(":");
        if (coordinates.length < 3 || !mVersionChecker.isCheckedDependency(coordinates[0], coordinates[1])
                || mVersionChecker.isSupportedVersion(coordinates[2])) {
            return;
        }
        // The message is the issue's brief description followed by Found version and the third
        // coordinate.
        final String message = mVersionChecker.getIssue().getBriefDescription(TextFormat.TEXT)
                + " Found version " + coordinates[2] + ".";
        context.report(mVersionChecker.getIssue(), valueCookie, context.getLocation(valueCookie), message, null);
    }
}
