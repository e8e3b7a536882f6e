/*
 * Writes consent flags into Unity Ads metadata. Each flag goes into its own MetaData object and is
 * committed only when non-null, so a null argument writes nothing for that key.
 */
package com.yandex.mobile.ads.mediation.unityads;

import android.content.Context;

import com.unity3d.ads.metadata.MetaData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentManager {

    public static void applyConsent(@NotNull Context context, @Nullable Boolean gdpr, @Nullable Boolean nonBehavioral) {
        if (gdpr != null) {
            String key = "gdpr.consent";
            MetaData metaData = new MetaData(context);
            metaData.set(key, gdpr);
            metaData.commit();
        }
        if (nonBehavioral != null) {
            String key = "user.nonbehavioral";
            MetaData metaData = new MetaData(context);
            metaData.set(key, nonBehavioral);
            metaData.commit();
        }
    }
}
