// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.events;

public final class ClickError {
    private final Exception exception;

    public ClickError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
