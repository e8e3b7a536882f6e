/*
 * Empty type with no members; GoogleAppOpenAdAdapter stores one as adUnitFactory.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleAppOpenOptionsFactory {}
