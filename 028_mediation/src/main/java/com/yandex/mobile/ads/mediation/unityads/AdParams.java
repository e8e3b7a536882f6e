/*
 * Holds the game id and placement id for one ad request; either value may be null.
 */
package com.yandex.mobile.ads.mediation.unityads;

import org.jetbrains.annotations.Nullable;

public final class AdParams {
    @Nullable
    public final String placementId;
    @Nullable
    public final String gameId;

    /**
     * Arguments come game id first, then placement id, the reverse of the field order.
     */
    public AdParams(@Nullable String gameId, @Nullable String placementId) {
        this.placementId = placementId;
        this.gameId = gameId;
    }
}
