/*
 * A marker interface with no methods; NativeLoadContext implements it.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public interface NativeLoadTarget {
}
