/*
 * Holds one dependency's group, artifact, bounds and Issue, all fixed at construction.
 * GradleVersionDetector calls isCheckedDependency first, then isSupportedVersion, and reports
 * getIssue when the version fails. Both bound checks go through compareVersions, which reads each
 * part with partValue.
 */
package com.yandex.mobileads.lint.base.checker;

import com.android.tools.lint.detector.api.Issue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Accepts versions of one dependency from minVersion incl. to maxVersion excl. (no upper bound when
 * maxVersion is null). Versions are compared number by number: "2.160" is above "2.16", "7.4" equals "7.4.0".
 */
public class VersionChecker {

    @NotNull
    private final String mGroupId;
    @NotNull
    private final String mArtifactId;
    @NotNull
    private final String mMinVersion;
    @Nullable
    private final String mMaxVersion;
    @NotNull
    private final Issue mIssue;

    public VersionChecker(@NotNull final String groupId,
                          @NotNull final String artifactId,
                          @NotNull final String minVersion,
                          @Nullable final String maxVersion,
                          @NotNull final Issue issue) {
        mGroupId = groupId;
        mArtifactId = artifactId;
        mMinVersion = minVersion;
        mMaxVersion = maxVersion;
        mIssue = issue;
    }

    public boolean isCheckedDependency(@NotNull final String groupId, @NotNull final String artifactId) {
        // Exact, case-sensitive string match on both coordinates.
        return mGroupId.equals(groupId) && mArtifactId.equals(artifactId);
    }

    public boolean isSupportedVersion(@NotNull final String version) {
        // With bounds 7.0 and 8.0, 7.4 passes. 8.0.0 fails because it compares equal to the
        // excluded maximum, and 6.9 fails below the minimum.
        return compareVersions(version, mMinVersion) >= 0
                && (mMaxVersion == null || compareVersions(version, mMaxVersion) < 0);
    }

    @NotNull
    public Issue getIssue() {
        return mIssue;
    }

    /**
     * Compares the leading digits of each dot-separated part ("1-beta" counts as 1); missing parts count as 0.
     */
    public static int compareVersions(@NotNull final String first, @NotNull final String second) {
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        final String[] firstParts = first.split("\\.");
        final String[] secondParts = second.split("\\.");
        // Runs to the longer length, so a trailing part such as the 1 in 7.4.1 still decides
        // against 7.4.
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            final int result = Long.compare(partValue(firstParts, i), partValue(secondParts, i));
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    private static long partValue(@NotNull final String[] parts, final int index) {
        long value = 0;
        if (index < parts.length) {
            final String part = parts[index];
            // Stops at the first non-digit: 10rc1 gives 10, while beta or an empty part gives 0.
            for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
                value = value * 10 + (part.charAt(i) - '0');
            }
        }
        return value;
    }
}
