/*
 * Differs from VersionChecker only in requiring a non-null maxVersion, so every interval checker
 * has an upper bound; all of the checking is inherited.
 */
package com.yandex.mobileads.lint.base.checker;

import com.android.tools.lint.detector.api.Issue;

import org.jetbrains.annotations.NotNull;

/**
 * A VersionChecker for the interval [minVersion, maxVersion) that an IntervalVersionIssueInfo gives.
 */
public class IntervalVersionChecker extends VersionChecker {

    public IntervalVersionChecker(@NotNull final String groupId,
                                  @NotNull final String artifactId,
                                  @NotNull final String minVersion,
                                  @NotNull final String maxVersion,
                                  @NotNull final Issue issue) {
        super(groupId, artifactId, minVersion, maxVersion, issue);
    }
}
