/*
 * Declares an empty final class that has no members at all.
 */
package com.yandex.mobile.ads.mediation.ironsource;

public final class AdapterInfoProvider {
}
