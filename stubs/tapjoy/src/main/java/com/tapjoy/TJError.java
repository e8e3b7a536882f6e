// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

public final class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
