/*
 * Stateless class whose only constructor takes no arguments and does nothing.
 */
package com.yandex.mobile.ads.mediation.inmobi;

public final class BannerContext {

    public BannerContext() {

    }
}
