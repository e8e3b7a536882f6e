/*
 * Turns the IssueInfo that a provider hands over into a lint Issue. The artifact id and both
 * version bounds go into the description, and the detector class is bound to the Gradle scope.
 * Every issue built here shares one explanation, priority 10, the correctness category and fatal
 * severity.
 */
package com.yandex.mobileads.lint.base.issue;

import com.android.tools.lint.detector.api.Category;
import com.android.tools.lint.detector.api.Implementation;
import com.android.tools.lint.detector.api.Issue;
import com.android.tools.lint.detector.api.Scope;
import com.android.tools.lint.detector.api.Severity;

import org.jetbrains.annotations.NotNull;

public class IssueCreator {

    private static final String ISSUE_EXPLANATION = "It is necessary for correct integration with the mediation adapter." +
            " Application will fail in runtime with unsuitable version.";
    private static final String ISSUE_DESCRIPTION_PATTERN = "You must use appropriate version of %s library between %s incl." +
            " and %s excl. to work properly.";
    private static final int ISSUE_PRIORITY = 10;

    @NotNull
    public Issue createIssue(@NotNull final IssueInfoProvider issueInfoProvider) {
        final IssueInfo issueInfo = issueInfoProvider.getIssueInfo();
        // The slots take artifact, minimum and maximum in that order: "a", "22.1.0", "22.2.0"
        // gives "...of a library between 22.1.0 incl. and 22.2.0 excl. to work properly."
        final String description = String.format(ISSUE_DESCRIPTION_PATTERN,
                issueInfo.getArtifactId(), issueInfo.getMinVersion(), issueInfo.getMaxVersion());
        final Implementation implementation = new Implementation(issueInfo.getDetector(), Scope.GRADLE_SCOPE);
        return Issue.create(issueInfo.getIssueId(), description, ISSUE_EXPLANATION, Category.CORRECTNESS, ISSUE_PRIORITY,
                Severity.FATAL, implementation);
    }
}
