/*
 * Has no members; the banner adapter converts dp to pixels itself.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class DensityConverter {
}
