/*
 * Empty final class; LayoutSizeCalculator holds one instance as a field.
 */
package com.yandex.mobile.ads.mediation.ironsource;

public final class SizeHelperMarker {
}
