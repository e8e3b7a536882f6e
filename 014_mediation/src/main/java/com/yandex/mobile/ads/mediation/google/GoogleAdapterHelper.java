/*
 * Declares a final class that has no fields or methods.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleAdapterHelper {
}
