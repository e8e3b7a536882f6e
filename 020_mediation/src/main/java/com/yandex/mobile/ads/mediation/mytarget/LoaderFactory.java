/*
 * Empty class; the interstitial adapter passes an instance to BidderTokenHelper when it is
 * constructed.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class LoaderFactory {
}
