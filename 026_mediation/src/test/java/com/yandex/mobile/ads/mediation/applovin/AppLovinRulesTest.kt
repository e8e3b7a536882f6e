/*
 * Checks three AppLovin rules under Robolectric: the banner size picked for a requested width and
 * height, the host codes that SDK error codes map to, and how a composite id combines with the
 * separate key and id extras.
 */
package com.yandex.mobile.ads.mediation.applovin

import com.applovin.sdk.AppLovinAdSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLovinRulesTest {

    @Test
    fun picksTheLargestSupportedSizeThatFitsTheRequestAndScreen() {
        val mapper = BannerSizeMapper()
        assertEquals(AppLovinAdSize.MREC, mapper.selectAdSize(320, 250))
        // One pixel short of 250 drops the result from MREC to BANNER; width 299, height 5000 and
        // a null height each give no size.
        assertEquals(AppLovinAdSize.BANNER, mapper.selectAdSize(320, 249))
        assertNull(mapper.selectAdSize(299, 250))
        assertNull(mapper.selectAdSize(320, 5000))
        assertNull(mapper.selectAdSize(320, null))
    }

    @Test
    fun mapsSdkErrorCodes() {
        val mapper = AppLovinErrorMapper()
        assertEquals(4, mapper.getError(204).code)
        assertEquals(2, mapper.getError(-7).code)
        assertEquals("Ad request failed with unknown error", mapper.getError(1).description)
    }

    @Test
    fun compositeIdReplacesTheKeyOnlyWithoutADirectId() {
        // For a zone, the composite "/z" replaces both the key and the id, leaving the key null;
        // for an ad unit, a direct ad_unit_id keeps the key and id and the composite is ignored.
        val zone = ZoneExtras(emptyMap(), mapOf("sdk_key" to "k", "composite_id" to "/z")).parseZoneConfig()!!
        assertEquals(null to "z", zone.sdkKey to zone.zoneId)
        val unit = AdUnitExtras(emptyMap(), mapOf("sdk_key" to "k", "ad_unit_id" to "u", "composite_id" to "k2/u2")).parseAdUnit()!!
        assertEquals("k" to "u", unit.sdkKey to unit.adUnitId)
    }
}
