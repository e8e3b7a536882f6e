package com.yandex.mobile.ads.mediation.google;

/**
 * Empty class; a new instance goes to each native loader and listener.
 */
public final class NativeAssetsMapper {
}
