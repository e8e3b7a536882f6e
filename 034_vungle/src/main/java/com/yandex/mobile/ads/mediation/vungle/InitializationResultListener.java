/*
 * Callback contract for SDK initialization: onSuccess, or onFailure with a numeric code and a
 * message.
 */
package com.yandex.mobile.ads.mediation.vungle;

public interface InitializationResultListener {
    void onFailure(int errorCode, String errorMessage);

    void onSuccess();
}
