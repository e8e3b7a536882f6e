/*
 * Empty type with no members; GoogleBannerAdapter stores one as eventTracker.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleBannerAdFactory {}
