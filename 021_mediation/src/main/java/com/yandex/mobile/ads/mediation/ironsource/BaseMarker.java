/*
 * Declares an empty final class that holds no state or behavior.
 */
package com.yandex.mobile.ads.mediation.ironsource;

public final class BaseMarker {
}
