package com.yandex.mobile.ads.quality;

/**
 * The outcome of a scanner SDK initialization: {@link Success} or {@link Failure}.
 */
public abstract class InitializationResult {

    protected InitializationResult(int ignored) {
    }
}
