/*
 * Declares no members; FallbackFactory implements it.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface ViewFactory {
}
