/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.yandex.mobile.ads.mediation.google;

public final class ReservedAdapterStubA {
}
