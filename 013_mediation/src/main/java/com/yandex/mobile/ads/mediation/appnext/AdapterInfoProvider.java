/*
 * Has no members; adapters call getClass on it before building adapter info.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class AdapterInfoProvider {
}
