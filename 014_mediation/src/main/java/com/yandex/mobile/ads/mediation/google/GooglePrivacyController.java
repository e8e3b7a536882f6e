/*
 * Empty type; the banner, native and app open adapters each store one as privacyController.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GooglePrivacyController {}
