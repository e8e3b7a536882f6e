// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.utils.error;

public final class InternalError {
    private final int errorCode;
    private final String errorMessage;

    public InternalError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
