/*
 * Memberless class; NativeAdapterFactory gives each native loader a new instance.
 */
package com.yandex.mobile.ads.mediation.google;

public final class NativeAdEventListener {
}
