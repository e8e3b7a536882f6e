package com.yandex.mobile.ads.mediation.digitalturbine;

/**
 * Held by each adapter; logs nothing.
 */
public final class AdapterLogger {
}
