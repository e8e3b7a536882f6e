/*
 * Checks that the server-extras names for the AdChoices corner and the media aspect ratio map to
 * their SDK constants, and that unknown or absent names fall back to the top-right corner and the
 * unknown ratio.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import java.util.Map;
import org.junit.Test;

public class AdMobMediationDataParserTest {
    @Test
    public void adChoicesCornerAndMediaRatioMapByNameWithTopRightAndUnknownAsDefaults() {
        AdMobMediationDataParser bottomRight = new AdMobMediationDataParser(Map.of(),
                Map.of("ad_choices", "bottom_right", "media_aspect_ratio", "portrait"));
        assertEquals(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT, bottomRight.parseAdChoicesPlacement());
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, bottomRight.parseAdChoicesGravity());
        assertEquals(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT, bottomRight.parseMediaAspectRatio());
        // "middle" is in neither corner table and no media_aspect_ratio key is given, so all three
        // defaults are exercised by one parser.
        AdMobMediationDataParser unknown = new AdMobMediationDataParser(Map.of(), Map.of("ad_choices", "middle"));
        assertEquals(NativeAdOptions.ADCHOICES_TOP_RIGHT, unknown.parseAdChoicesPlacement());
        assertEquals(Gravity.TOP | Gravity.RIGHT, unknown.parseAdChoicesGravity());
        assertEquals(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN, unknown.parseMediaAspectRatio());
    }
}
