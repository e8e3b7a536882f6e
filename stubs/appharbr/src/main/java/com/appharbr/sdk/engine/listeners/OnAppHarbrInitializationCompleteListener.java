// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine.listeners;

import com.appharbr.sdk.engine.InitializationFailureReason;

public interface OnAppHarbrInitializationCompleteListener {
    void onSuccess();

    void onFailure(InitializationFailureReason reason);
}
