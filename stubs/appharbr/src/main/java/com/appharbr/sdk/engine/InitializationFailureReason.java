// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine;

public enum InitializationFailureReason {
    MISSING_CONTEXT, MISSING_INTERNET_PERMISSION, MISSING_EXTERNAL_STORAGE_PERMISSION, INVALID_API_KEY, INVALID_ACTIVATION,
    MISSING_CONNECTION, MISSING_WEBVIEW_PACKAGE, INTERNAL_ERROR
}
