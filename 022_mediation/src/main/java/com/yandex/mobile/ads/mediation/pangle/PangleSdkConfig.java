/*
 * Declares a final class with no fields or methods of its own.
 */
package com.yandex.mobile.ads.mediation.pangle;

public final class PangleSdkConfig {
}
