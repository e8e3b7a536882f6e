/*
 * Holds a compiled pattern for sizes written as digits, x, digits, such as "320x50".
 */
package com.yandex.mobile.ads.mediation.mintegral;

import kotlin.text.Regex;

public final class SizeRegexHolder {

    public static final Regex SIZE_PATTERN = new Regex("\\d+x\\d+");
}
