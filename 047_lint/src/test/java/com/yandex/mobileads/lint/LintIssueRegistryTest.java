/*
 * Runs lint with LintIssueRegistry over LintRun's sample and expects exactly three FATAL reports
 * in this order: two AppMetricaSdkVersion and one MobileAdsOutdatedVersion.
 */
package com.yandex.mobileads.lint;

import static org.junit.Assert.assertEquals;

import com.yandex.mobileads.lint.base.LintRun;

import org.junit.Test;

import java.util.Arrays;

public class LintIssueRegistryTest {

    @Test
    public void lintReportsTheVersionsOutsideTheRangesInTheSample() throws Exception {
        assertEquals(Arrays.asList("AppMetricaSdkVersion:7:FATAL", "AppMetricaSdkVersion:9:FATAL", "MobileAdsOutdatedVersion:4:FATAL"),
                LintRun.reports(LintIssueRegistry::new));
    }
}
