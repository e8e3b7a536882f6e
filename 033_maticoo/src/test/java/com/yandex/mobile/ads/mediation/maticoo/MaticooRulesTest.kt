/*
 * Tests request-parameter parsing and the load-listener registry without Robolectric. It checks
 * which ids win, how composite ids split, how bid ids are read, and that a load result reaches a
 * listener only once.
 */
package com.yandex.mobile.ads.mediation.maticoo

import com.monetization.ads.mediation.base.MediatedAdRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MaticooRulesTest {

    @Test
    fun separateIdsWinOverTheCompositeId() {
        // Separate app_key and placement_id win even when a composite_id is also present.
        val separate = MaticooRequestParams(emptyMap(), mapOf("app_key" to "a", "placement_id" to "p", "composite_id" to "a2/p2")).getCredentials()!!
        assertEquals("a" to "p", separate.appKey to separate.placementId)
        // With no placement_id, the composite a2/p2/x is used, giving a2 and p2; the third part x
        // is ignored.
        val composite = MaticooRequestParams(emptyMap(), mapOf("app_key" to "a", "composite_id" to "a2/p2/x")).getCredentials()!!
        assertEquals("a2" to "p2", composite.appKey to composite.placementId)
        // A composite with no slash gives null credentials.
        assertNull(MaticooRequestParams(emptyMap(), mapOf("composite_id" to "a2")).getCredentials())
        assertEquals("b", MaticooRequestParams(emptyMap(), mapOf("bidding_data" to """{"bid_id":"b"}""")).getBidId())
        // A bid_id whose text is null is read as no bid id.
        assertNull(MaticooRequestParams(emptyMap(), mapOf("bidding_data" to """{"bid_id":"null"}""")).getBidId())
    }

    @Test
    fun aLoadResultReachesEachListenerOnceWithTheSdkCode() {
        val registry = AdListenerRegistry()
        val seen = mutableListOf<String>()
        val listener = object : LoadListener {
            override fun onLoaded(key: String) { seen.add("loaded $key") }
            override fun onFailedToLoad(key: String, error: MediatedAdRequestError) { seen.add("failed $key ${error.code} ${error.description}") }
        }
        registry.addListener("p", listener)
        // The failure arrives first, and the later onLoaded for the same key adds nothing, so one
        // entry with code 7 and its message remains.
        registry.onFailedToLoad("p", 7, "no fill")
        registry.onLoaded("p")
        assertEquals(listOf("failed p 7 no fill"), seen)
    }
}
