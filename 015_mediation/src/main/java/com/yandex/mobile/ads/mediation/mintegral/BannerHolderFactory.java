/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class BannerHolderFactory {
}
