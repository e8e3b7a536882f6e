/*
 * Declares no members; AdDependencies shares one instance among its factories.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class EmptyHolderMarker {
}
