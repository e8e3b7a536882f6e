package com.yandex.mobile.ads.mediation.mintegral;

/**
 * Receives the outcome of Mintegral SDK initialization.
 */
public interface InitializationCallback {

    /**
     * Indicates successful SDK initialization.
     */
    void onSuccess();

    /**
     * Indicates that SDK initialization has failed.
     *
     * @param error The failure message, may be null.
     */
    void onFailure(String error);

}
