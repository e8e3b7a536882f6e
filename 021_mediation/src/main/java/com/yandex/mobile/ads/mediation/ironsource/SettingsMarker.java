/*
 * Declares an empty final class carrying no state or behavior.
 */
package com.yandex.mobile.ads.mediation.ironsource;

public final class SettingsMarker {
}
