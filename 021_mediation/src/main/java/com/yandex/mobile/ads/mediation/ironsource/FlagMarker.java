/*
 * Declares an empty final class with no state or behavior.
 */
package com.yandex.mobile.ads.mediation.ironsource;

public final class FlagMarker {
}
