/*
 * Empty type with no members; each GoogleBannerSizeConfig creates one as emptyConfig.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleEmptyConfig {}
