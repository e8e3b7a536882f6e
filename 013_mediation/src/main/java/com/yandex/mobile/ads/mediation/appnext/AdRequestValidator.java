/*
 * Has no members; the adapters hold an instance and call getClass on it.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class AdRequestValidator {
}
