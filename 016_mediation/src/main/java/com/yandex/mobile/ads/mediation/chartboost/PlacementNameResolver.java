/*
 * Chooses the Chartboost location for a request: the identifiers' location, or Default when it is
 * null.
 */
package com.yandex.mobile.ads.mediation.chartboost;

import org.jetbrains.annotations.NotNull;

public final class PlacementNameResolver {

    @NotNull
    public static String getPlacementName(@NotNull ChartboostIdentifiers identifiers) {
        String locationTag = identifiers.location;
        return locationTag != null ? locationTag : "Default";
    }
}
