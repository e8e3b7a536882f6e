/*
 * Empty class; AppnextNativeAdapter creates one for each accepted load and passes it into
 * AdapterDependencies.
 */
package com.yandex.mobile.ads.mediation.appnext;

public final class AppnextAdFactory {
}
