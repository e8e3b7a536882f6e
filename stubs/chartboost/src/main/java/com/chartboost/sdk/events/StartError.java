// Stand-in for the Chartboost SDK: only the members the adapters call; no network.
package com.chartboost.sdk.events;

public final class StartError {
    private final Code code;
    private final Exception exception;

    public StartError(Code code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public Code getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }

    public enum Code {
        INVALID_CREDENTIALS
    }
}
