/*
 * Checks that MediatedRequestParams yields a bid id from the "bidding_data" server parameter only
 * when that value is JSON holding a usable "bid_id". In every other case it returns null.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediatedRequestParamsTest {
    @Test
    public void bidIdIsTakenOnlyFromJsonWithUsableBidId() {
        assertEquals("bid-1", bid("{\"bid_id\":\"bid-1\"}"));
        // The literal text "null" is rejected, just like a missing, blank or malformed bid id.
        assertNull(bid("{\"bid_id\":\"null\"}"));
        assertNull(bid("{\"bid_id\":\"\"}"));
        assertNull(bid("{\"other\":\"x\"}"));
        assertNull(bid("not json"));
    }

    /**
     * Builds params with no local parameters and the given string as the only server parameter,
     * then reads the bid id back.
     */
    private static String bid(String biddingData) {
        return new MediatedRequestParams(Map.of(), Map.of("bidding_data", biddingData)).getBiddingData();
    }
}
