/*
 * Marker interface with no methods; InMobiSdkWrapper is assignable to it.
 */
package com.yandex.mobile.ads.mediation.inmobi;

public interface ComponentMarker {

}
