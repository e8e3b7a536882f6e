package com.yandex.mobile.ads.mediation.digitalturbine;

/**
 * Shared by the adapters through DtFactories; the adapters apply consent themselves.
 */
public final class ConsentManager {
}
