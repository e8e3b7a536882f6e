/*
 * Pushes an age-restriction flag into the SDK-wide Google request configuration as the
 * child-directed tag.
 */
package com.yandex.mobile.ads.mediation.google;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import org.jetbrains.annotations.Nullable;

public final class AdUnitFlags {

    /**
     * Marks the following requests as child-directed or not, SDK-wide; null leaves the setting
     * unchanged.
     */
    public static void apply(@Nullable Boolean ageRestricted) {
        if (ageRestricted == null) {
            return;
        }
        // The current configuration is read and rebuilt, so only the child-directed tag changes
        // and every other setting is kept.
        MobileAds.setRequestConfiguration(MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(ageRestricted
                        ? RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE
                        : RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .build());
    }
}
