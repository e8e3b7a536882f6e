/*
 * Checks three mapping rules. They cover which ids each parser picks, which IronSource banner size
 * a requested width and height gets, and which mediation error code an SDK error code becomes.
 */
package com.yandex.mobile.ads.mediation.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ironsource.mediationsdk.ISBannerSize;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IronSourceRulesTest {

    @Test
    public void explicitIdsWinAndTheCompositeIdIsTheFallback() {
        Map<String, String> both = Map.of("app_key", "a", "instance_id", "i", "placement_name", "p", "composite_id", "c/d/e");
        assertEquals(new InstanceParams("a", "i"), new MediationDataParser(Map.of(), both).parseInstanceParams());
        // The LevelPlay parser takes placement_name as the instance id and ignores instance_id.
        assertEquals(new InstanceParams("a", "p"), new LevelPlayExtrasParser(Map.of(), both).parseInstanceParams());
        Map<String, String> composite = Map.of("app_key", "a", "instance_id", "", "composite_id", "c/d/e");
        // An empty instance_id counts as missing, so the first two slash-separated parts of
        // "c/d/e" become the key and the instance, and "e" is dropped.
        assertEquals(new InstanceParams("c", "d"), new MediationDataParser(Map.of(), composite).parseInstanceParams());
        // A composite with no slash and no app_key yields null rather than partial params.
        assertNull(new LevelPlayExtrasParser(Map.of(), Map.of("composite_id", "c")).parseInstanceParams());
    }

    @Test
    public void theLargestSupportedSizeInsideTheRequestIsChosen() {
        BannerSizeMapper mapper = new BannerSizeMapper(new BannerSizeUtils());
        assertEquals(ISBannerSize.BANNER, mapper.getBannerSize(320, 50));
        assertEquals(ISBannerSize.LARGE, mapper.getBannerSize(320, 100));
        assertEquals(ISBannerSize.RECTANGLE, mapper.getBannerSize(300, 300));
        // No supported size fits inside 300 by 40, so the filter leaves nothing and null comes
        // back.
        assertNull(mapper.getBannerSize(300, 40));
        // As the message says, 728 is wider than the test display in dp, so the screen check
        // rejects it before any supported size is picked.
        assertNull("wider than the screen", mapper.getBannerSize(728, 90));
    }

    @Test
    public void sdkErrorCodesAreMapped() {
        assertEquals(3, ErrorCodeMapper.createError(520, "offline").getCode());
        assertEquals(3, ErrorCodeMapper.createError(510, "load").getCode());
        assertEquals(4, ErrorCodeMapper.createError(509, "no fill").getCode());
        assertEquals(1, ErrorCodeMapper.createError(600, null).getCode());
        // A null SDK message becomes an empty description, not null.
        assertEquals("", ErrorCodeMapper.createError(600, null).getDescription());
    }
}
