package com.yandex.mobile.ads.mediation.appnext;

/**
 * Has no members; each adapter obtains its instance from AdapterFactories.createAdSession.
 */
public final class AppnextAdSession {
}
