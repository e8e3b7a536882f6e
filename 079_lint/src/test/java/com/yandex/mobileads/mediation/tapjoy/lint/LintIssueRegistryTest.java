/*
 * Runs lint with this module's registry and expects two FATAL entries for each of its two issues.
 * List equality also compares order, so a change in report order fails the test.
 */
package com.yandex.mobileads.mediation.tapjoy.lint;

import static org.junit.Assert.assertEquals;

import com.yandex.mobileads.lint.base.LintRun;

import org.junit.Test;

import java.util.Arrays;

public class LintIssueRegistryTest {

    @Test
    public void lintReportsTheVersionsOutsideTheRangesInTheSample() throws Exception {
        assertEquals(Arrays.asList("MobileAdsSdkVersion:4:FATAL", "MobileAdsSdkVersion:6:FATAL", "TapjoySdkVersion:34:FATAL", "TapjoySdkVersion:36:FATAL"),
                LintRun.reports(LintIssueRegistry::new));
    }
}
