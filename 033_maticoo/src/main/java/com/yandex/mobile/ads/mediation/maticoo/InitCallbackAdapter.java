/*
 * Bridges the SDK's initialization callback to a ResultCallback and passes the error code and
 * message through on failure.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.core.InitCallback;
import com.maticoo.sdk.utils.error.InternalError;

public final class InitCallbackAdapter implements InitCallback {
    public final CoroutineScopeHolder sdkState;
    public final ResultCallback callback;

    public InitCallbackAdapter(CoroutineScopeHolder coroutineScopeHolder, ResultCallback resultCallback) {
        this.sdkState = coroutineScopeHolder;
        this.callback = resultCallback;
    }

    public final void onError(InternalError error) {
        this.callback.onError(error.getErrorCode(), error.getErrorMessage());
    }

    public final void onSuccess() {
        // The shared initialized flag is set before the callback runs, so work started from
        // onSuccess already sees the SDK as initialized.
        this.sdkState.initialized.set(true);
        this.callback.onSuccess();
    }
}
