/*
 * Checks instance sharing: tv.a() returns the same object on every call. Each call to a() on an
 * object from tv.b() gives a new object, including across separate b() calls.
 */
package com.yandex.mobile.ads.impl

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TvTest {
    private val tv = tv(RuntimeEnvironment.getApplication())

    @Test
    fun aIsOneInstance() {
        assertSame(tv.a(), tv.a())
    }

    @Test
    fun bBuildsANewIm0PerCall() {
        val factory = tv.b()
        assertNotSame(factory.a(), factory.a())
        assertNotSame(factory.a(), tv.b().a())
    }
}
