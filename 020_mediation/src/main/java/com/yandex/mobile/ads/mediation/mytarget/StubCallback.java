/*
 * Declares an empty final class; the native adapter passes a fresh instance into each
 * NativeAdContext.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class StubCallback {
}
