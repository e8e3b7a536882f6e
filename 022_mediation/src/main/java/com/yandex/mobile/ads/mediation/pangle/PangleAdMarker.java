/*
 * Declares an empty final class with no fields, constructors or behavior.
 */
package com.yandex.mobile.ads.mediation.pangle;

public final class PangleAdMarker {
}
