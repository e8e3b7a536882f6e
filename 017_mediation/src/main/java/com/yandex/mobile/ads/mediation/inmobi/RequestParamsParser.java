package com.yandex.mobile.ads.mediation.inmobi;

import org.jetbrains.annotations.NotNull;

import kotlin.Result;
import kotlin.ResultKt;

public final class RequestParamsParser {

    /**
     * Returns a kotlin Result boxed as Object. On success it holds a BannerRequest, and on failure
     * the first exception. accountId, placementId, width and height are required, and bidId may be
     * null.
     */
    public static Object parseParams(@NotNull final InMobiRequestParams params) {
        try {
            final String accountId = params.accountId;
            if (accountId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            final Number number = params.placementId;
            if (number == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Narrowing conversions truncate, so a width of 320.9 becomes 320. Values beyond the
            // int range wrap.
            final long placementId = number.longValue();

            final Number preferredWidth = params.width;
            if (preferredWidth == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            final int width = preferredWidth.intValue();

            final Number preferredHeight = params.height;
            if (preferredHeight == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            final int height = preferredHeight.intValue();

            final BannerRequest newRequest = new BannerRequest(accountId,
                    placementId,
                    width,
                    height,
                    params.bidId
            );
            return Result.constructor_impl(newRequest);
        } catch (Throwable e) {
            return Result.constructor_impl(ResultKt.createFailure(e));
        }
    }
}
