/*
 * Stateless class; the adapter only null-checks an instance before building the listener holder.
 */
package com.yandex.mobile.ads.mediation.mytarget;

public final class RewardedListenerFactory
{
    public RewardedListenerFactory(){}
}
