/*
 * Passes the issue id, coordinates, version bounds and detector straight to IssueInfo and adds no
 * members of its own.
 */
package com.yandex.mobileads.lint.base.issue

import com.android.tools.lint.detector.api.Detector

class IntervalVersionIssueInfo(
    issueId: String,
    groupId: String,
    artifactId: String,
    minVersion: String,
    maxVersion: String,
    detector: Class<out Detector>,
) : IssueInfo(issueId, groupId, artifactId, minVersion, maxVersion, detector)
