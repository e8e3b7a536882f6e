// Stand-in for the Vungle SDK 6.x (com.vungle.warren): only the members the adapters call; no network.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface InitCallback {
    void onSuccess();

    void onError(VungleException exception);

    void onAutoCacheAdAvailable(String placementId);
}
