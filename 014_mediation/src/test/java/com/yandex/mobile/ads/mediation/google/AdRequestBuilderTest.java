/*
 * Checks how AdRequestBuilder and AdUnitFlags turn request parameters into Google SDK state. It
 * covers the request type and the fields built from the params, and the child-directed tag set on
 * the SDK-wide request configuration.
 */
package com.yandex.mobile.ads.mediation.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestBuilderTest {
    @Test
    public void adManagerParamsGiveAnAdManagerRequestAndConsentIsHonoured() {
        // DefaultRequestParams give an AdManagerAdRequest that carries the content URL, with the
        // tags as keywords. Consent false adds npa "1" to the AdMob extras bundle.
        // RequestParamsWithExtras with consent true give a plain AdRequest with no such bundle.
        AdRequest adManager = AdRequestBuilder.build(new DefaultRequestParams("https://example.com/a", List.of("news"), false));
        assertTrue(adManager instanceof AdManagerAdRequest);
        assertEquals("https://example.com/a", adManager.getContentUrl());
        assertEquals(Set.of("news"), adManager.getKeywords());
        assertEquals("1", adManager.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        AdRequest adMob = AdRequestBuilder.build(new RequestParamsWithExtras(null, null, true));
        assertFalse(adMob instanceof AdManagerAdRequest);
        assertNull(adMob.getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void theAgeFlagIsSetSdkWideAndNullLeavesIt() {
        // apply(null) after apply(true) leaves the tag at TRUE, so null does not reset the
        // setting; false then switches it.
        AdUnitFlags.apply(true);
        AdUnitFlags.apply(null);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        AdUnitFlags.apply(false);
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
    }
}
