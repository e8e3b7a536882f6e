/*
 * Declares an empty final class with no declared members.
 */
package com.yandex.mobile.ads.mediation.google;

public final class PlaceholderClass {}
