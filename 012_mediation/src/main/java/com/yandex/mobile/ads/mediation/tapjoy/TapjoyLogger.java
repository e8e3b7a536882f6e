/*
 * Empty type passed to the shared SDK manager in TapjoyGlobals.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

public final class TapjoyLogger {

}
