/*
 * An empty class that the native adapter creates and keeps in a field.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class MintegralAdapterInfoProvider {
}
