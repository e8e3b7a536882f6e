/*
 * Holds the LoaderFactory that adapters null-check before requesting a bidder token.
 */
package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Bidder Token Helper
 */

public final class BidderTokenHelper
{
    public final LoaderFactory sdkConfig;

    public BidderTokenHelper(LoaderFactory sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

}
