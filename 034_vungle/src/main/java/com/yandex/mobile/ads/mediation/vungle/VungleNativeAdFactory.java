/*
 * Declares an empty final class with no fields, state or methods.
 */
package com.yandex.mobile.ads.mediation.vungle;

public final class VungleNativeAdFactory {
}
