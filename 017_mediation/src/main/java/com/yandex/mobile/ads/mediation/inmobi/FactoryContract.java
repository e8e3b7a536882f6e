/*
 * Marker interface with no methods; RequestFactory implements it.
 */
package com.yandex.mobile.ads.mediation.inmobi;

public interface FactoryContract {

}
