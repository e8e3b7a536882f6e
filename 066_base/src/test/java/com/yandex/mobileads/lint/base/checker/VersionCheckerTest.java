/*
 * Pins down VersionChecker's rules. Versions compare number by number, missing trailing parts
 * count as zero, and a hyphen suffix is expected not to matter. An interval checker accepts its
 * minimum but not its maximum and matches group and artifact exactly, while a null maximum leaves
 * the range open above.
 */
package com.yandex.mobileads.lint.base.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yandex.mobileads.lint.base.issue.MobileAdsVersionIssue;

import org.junit.Test;

public class VersionCheckerTest {

    @Test
    public void comparesNumberByNumber() {
        // 160 > 16 as integers, so 2.160 counts as newer although it is smaller when read as a
        // decimal.
        assertTrue(VersionChecker.compareVersions("2.160", "2.16") > 0);
        assertTrue(VersionChecker.compareVersions("16.4.7", "16.4.71") < 0);
        assertTrue(VersionChecker.compareVersions("10.0.0", "9.9.9") > 0);
        assertTrue(VersionChecker.compareVersions("7.3.1", "7.3.1.1") < 0);
        assertEquals(0, VersionChecker.compareVersions("7.4", "7.4.0.0"));
        assertEquals(0, VersionChecker.compareVersions("7.0.0-beta", "7.0.0"));
    }

    @Test
    public void acceptsTheMinimumAndNotTheMaximum() {
        VersionChecker checker = new IntervalVersionChecker("g", "a", "22.1.0", "22.2.0", MobileAdsVersionIssue.getInstance());
        assertFalse(checker.isSupportedVersion("22.0.9"));
        assertTrue(checker.isSupportedVersion("22.1.0"));
        assertTrue(checker.isSupportedVersion("22.1.99"));
        assertFalse(checker.isSupportedVersion("22.2.0"));
        assertTrue(checker.isCheckedDependency("g", "a"));
        // An artifact id that only starts with "a" does not match.
        assertFalse(checker.isCheckedDependency("g", "ab"));
    }

    @Test
    public void withoutMaximumAcceptsAllFromTheMinimum() {
        // A null maximum means every version from 6.2.0 up passes.
        VersionChecker checker = new VersionChecker("g", "a", "6.2.0", null, MobileAdsVersionIssue.getInstance());
        assertFalse(checker.isSupportedVersion("6.1.9"));
        assertTrue(checker.isSupportedVersion("99.0"));
    }
}
