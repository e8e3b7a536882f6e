// Stand-in for the Appnext SDK: only the members the adapters call; no network.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
