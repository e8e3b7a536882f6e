/*
 * Creates the SDK request for a native slot, with the bid payload when there is one.
 */
package com.yandex.mobile.ads.mediation.bigoads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sg.bigo.ads.api.NativeAdRequest;

public final class NativeAdRequestFactory {
    @NotNull
    public NativeAdRequest createRequest(@NotNull String slotId, @Nullable String bidId) {
        return new NativeAdRequest(slotId, bidId);
    }
}
