/*
 * Shortens text to a maximum length, trims trailing whitespace and adds an ellipsis. Null text, or
 * text at or under the limit, comes back unchanged.
 */
package com.yandex.mobile.ads.mediation.pangle;

import kotlin.text.StringsKt;

public final class TextTruncator {

    public static String truncate(int maxLength, String text) {
        String truncatedText = text;
        if (text != null) {
            // For example, maxLength 3 with "Hi there" takes "Hi ", trims it to "Hi" and returns
            // "Hi…".
            if (text.length() <= maxLength) {
                text = null;
            }
            if (text != null) {
                truncatedText = StringsKt.trimEnd(StringsKt.take(text, maxLength)).toString() + "\u2026";
            }
        }
        return truncatedText;
    }
}
