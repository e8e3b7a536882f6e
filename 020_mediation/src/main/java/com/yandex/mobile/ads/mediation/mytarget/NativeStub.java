package com.yandex.mobile.ads.mediation.mytarget;

/**
 * Native Stub
 */

public final class NativeStub
{
    /**
     * An empty class with no fields and no behavior.
     */
    public NativeStub() {
    }
}
