package com.yandex.mobile.ads.mediation.applovin;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RequestErrorFactory {
    /**
     * The code is always 1. A null reason becomes the text "Unknown reason", so the result always
     * has a message.
     */
    @NotNull
    public static MediatedAdRequestError createError(@Nullable String reason) {
        return new MediatedAdRequestError(1, reason != null ? reason : "Unknown reason");
    }
}
