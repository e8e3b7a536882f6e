/*
 * Empty final class; the banner adapter gets its instance from PangleAdapterRegistry.
 */
package com.yandex.mobile.ads.mediation.pangle;

public final class PangleBannerAdFactory {
}
