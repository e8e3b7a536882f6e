package com.yandex.mobile.ads.mediation.digitalturbine;

/**
 * Held by AdapterErrorFactory; maps nothing.
 */
public final class ErrorMapper {
}
