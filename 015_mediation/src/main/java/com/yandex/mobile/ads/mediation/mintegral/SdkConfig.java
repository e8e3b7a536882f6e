/*
 * Has no members; MintegralConfigHolder only stores a reference to one.
 */
package com.yandex.mobile.ads.mediation.mintegral;

public final class SdkConfig {
}
