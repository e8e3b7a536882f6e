/*
 * Empty class with no members, state or behavior.
 */
package com.yandex.mobile.ads.mediation.nativeads;

public class MediaAdHelper {

}
