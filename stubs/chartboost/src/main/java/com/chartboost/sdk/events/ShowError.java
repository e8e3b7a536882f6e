// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.events;

public final class ShowError {
    private final Exception exception;

    public ShowError(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
