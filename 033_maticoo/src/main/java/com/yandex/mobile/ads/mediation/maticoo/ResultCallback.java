/*
 * A two-outcome callback: success with no data, or failure with an integer code and a message.
 */
package com.yandex.mobile.ads.mediation.maticoo;

public interface ResultCallback {
    void onError(int code, String message);

    void onSuccess();
}
