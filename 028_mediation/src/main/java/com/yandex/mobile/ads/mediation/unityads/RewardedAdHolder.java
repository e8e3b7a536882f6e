/*
 * Declares no members; RewardedAdState implements it.
 */
package com.yandex.mobile.ads.mediation.unityads;

public interface RewardedAdHolder {
}
