/*
 * Declares no members; AdapterInfoProvider keeps one in a field.
 */
package com.yandex.mobile.ads.mediation.unityads;

public final class EmptyHolder {
}
