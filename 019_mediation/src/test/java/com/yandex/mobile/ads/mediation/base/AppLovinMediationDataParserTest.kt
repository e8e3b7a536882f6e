/*
 * Robolectric tests of the AppLovin data parser's rules for identifiers and bid ids, and of the
 * error converter's code mapping, built from server extras only.
 */
package com.yandex.mobile.ads.mediation.base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLovinMediationDataParserTest {

    private fun parser(vararg server: Pair<String, String>) = AppLovinMediationDataParser(serverExtras = mapOf(*server))

    @Test
    fun zoneIdWinsOverCompositeIdWhichReplacesTheKey() {
        // With zone_id present, composite_id is ignored and sdk_key "k" is kept.
        val direct = parser("sdk_key" to "k", "zone_id" to "z", "composite_id" to "k2/z2").parseAppLovinIdentifiers()!!
        assertEquals("k" to "z", direct.sdkKey to direct.zoneId)
        // Without zone_id, the composite "/z2" replaces the key even though its first part is
        // empty, giving a null key and the zone "z2".
        val composite = parser("sdk_key" to "k", "composite_id" to "/z2").parseAppLovinIdentifiers()!!
        assertEquals(null to "z2", composite.sdkKey to composite.zoneId)
        // A composite id without "/" yields no identifiers.
        assertNull(parser("composite_id" to "z").parseAppLovinIdentifiers())
    }

    @Test
    fun bidIdNeedsJsonWithARealValue() {
        assertEquals("b", parser("bidding_data" to """{"bid_id":"b"}""").parseBidId())
        // A bid_id that holds the text "null" counts as missing, just like text that is not JSON.
        assertNull(parser("bidding_data" to """{"bid_id":"null"}""").parseBidId())
        assertNull(parser("bidding_data" to "not json").parseBidId())
    }

    @Test
    fun mapsSdkErrorCodes() {
        val converter = AppLovinAdapterErrorConverter()
        assertEquals(4, converter.convertAppLovinError(204).code)
        assertEquals(3, converter.convertAppLovinError(-1009).code)
        assertEquals(converter.convertAppLovinError(-200), converter.convertAppLovinError(-202))
        assertEquals("Ad request failed with unknown error", converter.convertAppLovinError(42).description)
    }
}
