/*
 * Runs the request configurator over local extras only. It checks that the content URL, context
 * tags and a refused consent reach the built AdRequest. It also checks that the age flag changes
 * the SDK-wide request configuration rather than the request.
 */
package com.yandex.mobile.ads.mediation.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMobRequestParametersConfiguratorTest {
    /**
     * Server extras stay empty because every value the configurator reads comes from local extras.
     */
    private static AdRequest configure(Map<String, Object> localExtras) {
        return new AdMobRequestParametersConfigurator(new AdMobMediationDataParser(localExtras, Map.of()))
                .configureRequestParameters();
    }

    @Test
    public void localExtrasReachTheRequestAndTheSdkSettings() {
        AdRequest request = configure(Map.of("admob_content_url", "https://example.com/a", "context_tags", List.of("news", "sport"),
                "user_consent", false, "age_restricted_user", true));
        assertEquals("https://example.com/a", request.getContentUrl());
        // Keywords come back as a set, so the order of the context tags is not checked.
        assertEquals(Set.of("news", "sport"), request.getKeywords());
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        // The child-directed tag is global MobileAds state, not part of the request, so it is read
        // back from MobileAds and stays set after this test.
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE,
                MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        // With consent given no npa bundle is added at all, so the AdMobAdapter extras are null
        // rather than holding "0".
        assertNull(configure(Map.of("user_consent", true)).getNetworkExtrasBundle(AdMobAdapter.class));
    }
}
