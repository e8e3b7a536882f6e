// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine;

public enum AdBlockReason {
    BLOCKED_DOMAIN(1);

    private final int reason;

    AdBlockReason(int reason) { this.reason = reason; }

    public int getReason() { return reason; }
}
