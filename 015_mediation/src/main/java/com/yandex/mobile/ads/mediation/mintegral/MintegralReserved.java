/*
 * Declares no fields, constructors or methods beyond the implicit default.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class MintegralReserved {
}
