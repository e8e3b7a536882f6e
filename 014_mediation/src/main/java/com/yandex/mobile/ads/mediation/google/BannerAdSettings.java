/*
 * Empty final class; the banner loader keeps one as a field.
 */
package com.yandex.mobile.ads.mediation.google;

public final class BannerAdSettings {}
