package com.yandex.mobileads.lint.base.issue

import com.android.tools.lint.detector.api.Detector

/**
 * A dependency ("groupId:artifactId") whose version must lie in [minVersion, maxVersion), the id of
 * the issue that reports it and the detector that checks it.
 */
open class IssueInfo(
    val issueId: String,
    val groupId: String,
    val artifactId: String,
    val minVersion: String,
    val maxVersion: String,
    val detector: Class<out Detector>,
)
