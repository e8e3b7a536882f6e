// Stand-in for the Vungle SDK 6.x (com.vungle.warren): only the members the adapters call; no network.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, VungleException exception);
}
