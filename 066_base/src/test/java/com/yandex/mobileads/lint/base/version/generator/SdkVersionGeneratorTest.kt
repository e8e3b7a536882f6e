/*
 * Checks that raising the major or minor part adds one to it as a number (16.4.71 -> 16.5.0),
 * zeroes the later parts, keeps the part count and pads "13" to "13.1".
 */
package com.yandex.mobileads.lint.base.version.generator

import org.junit.Assert.assertEquals
import org.junit.Test

class SdkVersionGeneratorTest {

    private val generator = SdkVersionGenerator()

    @Test
    fun raisesMajorOrMinorAndZeroesTheRest() {
        assertEquals("7.0.0", generator.generateIncrementedMajor("6.2.0"))
        assertEquals("22.2.0", generator.generateIncrementedMinor("22.1.0"))
        assertEquals("16.5.0", generator.generateIncrementedMinor("16.4.71"))
        assertEquals("7.4.0.0", generator.generateIncrementedMinor("7.3.1.1"))
        assertEquals("13.1", generator.generateIncrementedMinor("13"))
    }
}
