/*
 * Implements FactoryContract and only stores the ScopeHandle it is given; it has no other
 * behavior.
 */
package com.yandex.mobile.ads.mediation.inmobi;

import org.jetbrains.annotations.NotNull;

public final class RequestFactory implements FactoryContract {

    public final ScopeHandle handler;

    public RequestFactory(@NotNull final ScopeHandle handler) {
        this.handler = handler;
    }
}
