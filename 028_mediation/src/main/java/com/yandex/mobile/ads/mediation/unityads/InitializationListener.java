/*
 * Callbacks reporting whether an initialization completed, or failed with a message.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface InitializationListener {
    void onInitializationComplete();
    void onInitializationFailed(String message);
}
