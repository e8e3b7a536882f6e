/*
 * An empty final class that declares no fields or methods.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class RewardedAdHolderFactory {
}
