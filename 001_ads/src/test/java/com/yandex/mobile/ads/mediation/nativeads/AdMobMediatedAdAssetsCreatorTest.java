/*
 * Checks that assets built from a native ad with only a title and an advertiser keep the absent
 * texts null, map the advertiser to the domain, and treat a 0.0 rating as no rating.
 */
package com.yandex.mobile.ads.mediation.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.gms.ads.nativead.NativeAd;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobMediatedAdAssetsCreatorTest {
    @Test
    public void missingTextStaysMissingAndAZeroRatingIsNone() {
        NativeAd nativeAd = new NativeAd("Title", null, null, null, "Advertiser", null, 0.0, null, List.of(), null, null);
        MediatedNativeAdAssets assets = new AdMobMediatedAdAssetsCreator().createMediatedNativeAdAssets(nativeAd);
        assertEquals("Title", assets.getTitle());
        assertEquals("Advertiser", assets.getDomain());
        assertNull(assets.getBody());
        assertNull(assets.getCallToAction());
        assertNull(assets.getPrice());
        // The 0.0 rating passed in comes back as null, not "0.0".
        assertNull(assets.getRating());
    }
}
