/*
 * Empty final class; the Ad Manager native network passes an instance to its adapter.
 */
package com.yandex.mobile.ads.mediation.google;

public final class EmptyAdOptions {}
