/*
 * Immutable holder for one int value that is fixed at construction.
 */
package com.yandex.mobile.ads.mediation.google;

public final class GoogleIntValueHolder {
    public final int value;

    public GoogleIntValueHolder(int value) {
        this.value = value;
    }
}
