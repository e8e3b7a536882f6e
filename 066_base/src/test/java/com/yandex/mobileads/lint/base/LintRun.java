package com.yandex.mobileads.lint.base;

import com.android.tools.lint.LintCliClient;
import com.android.tools.lint.LintCliFlags;
import com.android.tools.lint.TextReporter;
import com.android.tools.lint.client.api.IssueRegistry;
import com.android.tools.lint.client.api.LintRequest;
import com.android.tools.lint.detector.api.Incident;
import com.android.tools.lint.detector.api.Issue;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Runs Android Lint's command-line client on a project folder (lint-sample/ by default). Lint's Main
 * ignores every check of a Gradle project that comes without a Gradle lint model, so this drives
 * LintCliClient itself. As a program it prints lint's text report for the registry jars named in
 * ANDROID_LINT_JARS, which lint loads by their Lint-Registry-v2 manifest entry.
 */
public final class LintRun {

    public static final File SAMPLE = new File("../lint-sample");

    public static void main(String[] args) throws Exception {
        LintCliClient client = new LintCliClient(new LintCliFlags(), "cli");
        client.getFlags().setQuiet(true);
        client.getFlags().setSetExitCode(true);
        client.getFlags().getReporters().add(new TextReporter(client, client.getFlags(), new PrintWriter(System.out, true), true));
        System.exit(run(client, new IssueRegistry() {
            @Override
            public List<Issue> getIssues() {
                return Collections.emptyList();
            }
        }, new File(args.length > 0 ? args[0] : SAMPLE.getPath())));
    }

    public static List<String> reports(Supplier<IssueRegistry> registry) throws Exception {
        return reports(registry, SAMPLE);
    }

    /**
     * Lints the project with the registry (made once lint's client exists, as lint wants); returns
     * "issue id:line:severity" per report, line 1-based.
     */
    public static List<String> reports(Supplier<IssueRegistry> registry, File project) throws Exception {
        LintCliClient client = new LintCliClient(new LintCliFlags(), "cli");
        client.getFlags().setQuiet(true);
        run(client, registry.get(), project);
        List<String> reports = new ArrayList<>();
        for (Incident incident : client.getDefiniteIncidents()) {
            reports.add(incident.getIssue().getId() + ":" + (incident.getLocation().getStart().getLine() + 1) + ":"
                    + incident.getSeverity().name());
        }
        Collections.sort(reports);
        return reports;
    }

    private static int run(LintCliClient client, IssueRegistry registry, File project) throws Exception {
        return client.run(registry, new LintRequest(client, Collections.singletonList(project)));
    }
}
