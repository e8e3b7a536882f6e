/*
 * Declares no members; RewardedViewFactory implements it.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface RewardedViewFactoryBase {
}
