/*
 * Supplies a bidder token, declared never null, as a plain string.
 */
package com.yandex.mobile.ads.mediation.applovin;

import org.jetbrains.annotations.NotNull;

public interface BidderTokenComponent {
    @NotNull
    String getBidderToken();
}
