/*
 * Receives a Tapjoy connect outcome: success, or failure with code and message.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

public interface TapjoyConnectCallback {
    void onConnected();

    void onConnectFailed(int errorCode, String errorMessage);
}
