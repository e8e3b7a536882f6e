/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.yandex.mobile.ads.mediation.pangle;

public final class PangleNativeAdAssetsProviderFactory {
}
