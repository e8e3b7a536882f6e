/*
 * A two-method callback that an initializer calls to signal readiness, or to pass an error code
 * with its description.
 */
package com.yandex.mobile.ads.mediation.pangle;

public interface LoadCallback {

    void onReady();

    void onError(int code, String description);
}
