/*
 * Runs lint with this module's issue registry over the 067_mobileads folder under LintRun.SAMPLE,
 * and expects exactly two FATAL MobileAdsSdkVersion reports, tagged 4 and 6, in that order.
 */
package com.yandex.mobileads.lint.mobileads;

import static org.junit.Assert.assertEquals;

import com.yandex.mobileads.lint.base.LintRun;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class LintIssueRegistryTest {

    @Test
    public void lintReportsTheVersionsOutsideTheRangeInItsSample() throws Exception {
        assertEquals(Arrays.asList("MobileAdsSdkVersion:4:FATAL", "MobileAdsSdkVersion:6:FATAL"),
                LintRun.reports(LintIssueRegistry::new, new File(LintRun.SAMPLE, "067_mobileads")));
    }
}
