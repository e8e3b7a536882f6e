/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.yandex.mobile.ads.mediation.bigoads;

public final class BigoAdsRewardedAdapter {
}
