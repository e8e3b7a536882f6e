// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

public abstract class TJConnectListener {
    public void onConnectSuccess() {
    }

    public abstract void onConnectFailure(int code, String message);
}
