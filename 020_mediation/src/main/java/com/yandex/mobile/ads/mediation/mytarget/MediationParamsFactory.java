/*
 * Declares an empty final class; the native adapter keeps one instance as a field.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class MediationParamsFactory {
}
