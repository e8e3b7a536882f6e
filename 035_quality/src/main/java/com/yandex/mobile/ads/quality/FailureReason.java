package com.yandex.mobile.ads.quality;

/**
 * Why the scanner SDK failed to initialize, with the text the verifier reports for it.
 */
public enum FailureReason {
    MISSING_CONTEXT("Missing context"),
    MISSING_INTERNET_PERMISSION("Missing internet permission"),
    MISSING_EXTERNAL_STORAGE_PERMISSION("Missing external storage permission"),
    INVALID_API_KEY("Invalid API key"),
    INVALID_ACTIVATION("Invalid activation"),
    MISSING_CONNECTION("Missing connection"),
    MISSING_WEBVIEW_PACKAGE("Missing WebView package"),
    INTERNAL_ERROR("Internal error");

    public final String value;

    FailureReason(String value) {
        this.value = value;
    }
}
