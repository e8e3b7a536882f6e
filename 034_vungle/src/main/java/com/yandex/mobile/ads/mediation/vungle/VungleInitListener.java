/*
 * Receives the Vungle SDK's initialization outcome and relays it to an
 * InitializationResultListener; success sets the initializer's shared flag, while errors pass only
 * their code and message on.
 */
package com.yandex.mobile.ads.mediation.vungle;

import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleError;

public final class VungleInitListener implements InitializationListener {

    public final VungleInitializer initializer;

    public final InitializationResultListener listener;

    public VungleInitListener(VungleInitializer vungleInitializer, InitializationResultListener initializationListener) {
        this.initializer = vungleInitializer;
        this.listener = initializationListener;
    }

    @Override
    public final void onSuccess() {
        // Setting the flag before notifying means the initializer already reads as initialized by
        // the time the listener's onSuccess runs.
        this.initializer.initialized.set(true);
        this.listener.onSuccess();
    }

    @Override
    public final void onError(VungleError vungleError) {
        // Failure leaves initialized unchanged.
        this.listener.onFailure(vungleError.getCode(), vungleError.getLocalizedMessage());
    }
}
