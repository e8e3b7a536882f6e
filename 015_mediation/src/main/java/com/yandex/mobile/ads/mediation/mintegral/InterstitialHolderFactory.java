/*
 * Declares an empty final class that has no members of its own.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class InterstitialHolderFactory {
}
