/*
 * Empty marker class with no members; its instances carry no state.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class NullGuard {
}
