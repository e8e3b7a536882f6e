/*
 * Runs lint through LintRun with this package's registry constructor and no sample folder, and
 * expects exactly four FATAL reports in order: AppLovinSdkVersion tagged 16 and 18, then
 * MobileAdsSdkVersion tagged 4 and 6.
 */
package com.yandex.mobileads.mediation.applovin.lint;

import static org.junit.Assert.assertEquals;

import com.yandex.mobileads.lint.base.LintRun;

import org.junit.Test;

import java.util.Arrays;

public class LintIssueRegistryTest {

    @Test
    public void lintReportsTheVersionsOutsideTheRangesInTheSample() throws Exception {
        assertEquals(Arrays.asList("AppLovinSdkVersion:16:FATAL", "AppLovinSdkVersion:18:FATAL", "MobileAdsSdkVersion:4:FATAL", "MobileAdsSdkVersion:6:FATAL"),
                LintRun.reports(LintIssueRegistry::new));
    }
}
