/*
 * An empty final class that declares nothing.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class MintegralUnusedF {
}
