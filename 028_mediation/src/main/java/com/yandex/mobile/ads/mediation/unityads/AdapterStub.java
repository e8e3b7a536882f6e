/*
 * Declares an empty final class with no members or behavior.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class AdapterStub {
}
