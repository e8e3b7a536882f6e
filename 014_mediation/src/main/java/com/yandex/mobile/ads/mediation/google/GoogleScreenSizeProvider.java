/*
 * Empty type with no fields or methods, holding no state.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleScreenSizeProvider {}
