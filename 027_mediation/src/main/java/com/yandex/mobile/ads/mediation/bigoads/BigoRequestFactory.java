/*
 * Creates the SDK request for an interstitial slot, with the bid payload when there is one.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sg.bigo.ads.api.InterstitialAdRequest;

public final class BigoRequestFactory {
    @NotNull
    public InterstitialAdRequest createRequest(@NotNull String slotId, @Nullable String bidId) {
        return new InterstitialAdRequest(slotId, bidId);
    }
}
