/*
 * Checks two IronSource base rules. One is how identifiers and age are read from the request maps.
 * The other is that a load result reaches each instance's listener once, with the IronSource error
 * mapped to a host error code.
 */
package com.yandex.mobile.ads.mediation.base

import com.ironsource.mediationsdk.logger.IronSourceError
import com.yandex.mobile.ads.common.AdRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IronSourceBaseRulesTest {

    @Test
    fun explicitIdsWinAndTheCompositeIdIsTheFallback() {
        val explicit = mapOf("app_key" to "a", "instance_id" to "i", "composite_id" to "c/d")
        // Explicit app_key and instance_id take precedence over composite_id.
        assertEquals(IronSourceIdentifier("a", "i"), IronSourceMediationDataParser(mapOf(), explicit).parseIronSourceIdentifier())
        val composite = mapOf("app_key" to "a", "composite_id" to "c/d/e")
        // Without instance_id, both ids come from the first two composite segments ("c/d/e" gives
        // c and d), even though app_key is present.
        assertEquals(IronSourceIdentifier("c", "d"), IronSourceMediationDataParser(mapOf(), composite).parseIronSourceIdentifier())
        // A composite id with a single segment yields no identifier.
        assertNull(IronSourceMediationDataParser(mapOf(), mapOf("composite_id" to "c")).parseIronSourceIdentifier())
        // Age is read from the first map as an integer.
        assertEquals(25, IronSourceMediationDataParser(mapOf("age" to "25"), mapOf()).parseAge())
    }

    @Test
    fun aLoadResultReachesEachListenerOfItsInstanceOnceWithTheMappedError() {
        val controller = IronSourceOnAdLoadListenerController()
        val events = mutableListOf<String>()
        val listener = object : IronSourceOnAdLoadListener {
            override fun onAdLoaded(instanceId: String) { events += "loaded $instanceId" }
            override fun onAdFailedToLoad(instanceId: String, adRequestError: AdRequestError) {
                events += "failed $instanceId ${adRequestError.code}"
            }
        }
        controller.addOnAdLoadListener("i1", listener)
        controller.addOnAdLoadListener("i2", listener)
        controller.onAdLoaded("i1")
        // A second result for i1 records nothing, because its listener is gone after the first.
        controller.onAdLoaded("i1")
        // IronSource error 509 is mapped to host error code 4.
        controller.onAdFailedToLoad("i2", IronSourceError(509, "no fill"))
        assertEquals(listOf("loaded i1", "failed i2 4"), events)
    }
}
