/*
 * Stateless class whose no-argument constructor does nothing.
 */
package com.yandex.mobile.ads.mediation.inmobi;

public final class ScopeHandle {

    public ScopeHandle() {

    }
}
