/*
 * Bridges the SDK's init status callback to an InitializationCallback and records success in the
 * initializer's initialized flag.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.out.SDKInitStatusListener;

public final class SdkInitStatusListener implements SDKInitStatusListener {

    public final MintegralSdkInitializer sdkState;
    public final InitializationCallback initCallback;

    public SdkInitStatusListener(MintegralSdkInitializer mintegralSdkInitializer, InitializationCallback initializationCallback) {
        this.sdkState = mintegralSdkInitializer;
        this.initCallback = initializationCallback;
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitFail(String str) {
        // Failure leaves the initialized flag untouched and passes the SDK message on unchanged.
        this.initCallback.onFailure(str);
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitSuccess() {
        // The flag is set before the callback is notified, so code run from onSuccess already sees
        // the SDK as initialized.
        this.sdkState.initialized.set(true);
        this.initCallback.onSuccess();
    }
}
