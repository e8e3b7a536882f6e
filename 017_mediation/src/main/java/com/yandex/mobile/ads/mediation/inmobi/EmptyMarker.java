/*
 * Empty final class with no members, fields or behavior.
 */
package com.yandex.mobile.ads.mediation.inmobi;

public final class EmptyMarker {

}
