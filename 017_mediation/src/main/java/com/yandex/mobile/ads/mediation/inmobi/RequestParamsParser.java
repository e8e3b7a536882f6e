/*
 * Turns InMobiRequestParams into a BannerRequest, checking the required fields one after another.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import org.jetbrains.annotations.NotNull;

public final class RequestParamsParser {

    /**
     * Returns the BannerRequest, or throws the first exception. accountId, placementId, width and height are required, and bidId may be
     * null.
     */
    public static BannerRequest parseParams(@NotNull final InMobiRequestParams params) {
        {
            final String accountId = params.accountId;
            // The checks run in the order account id, placement id, width, height. The first null
            // throws an IllegalArgumentException, which ErrorMapper.mapError(Throwable) reports as
            // code 2. Every check uses the same message, so it does not say which field was
            // missing.
            if (accountId == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            final Number number = params.placementId;
            if (number == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Numeric values are narrowed here. A placement id held as a Double loses its
            // fraction, so 1.9 becomes 1.
            final long placementId = number.longValue();

            final Number preferredWidth = params.width;
            if (preferredWidth == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // intValue truncates, so a width of 320.7 becomes 320.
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
            return newRequest;
        }
    }
}
