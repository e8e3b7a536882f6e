// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

public final class TJActionRequest {
    private final String requestId;

    public TJActionRequest(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
