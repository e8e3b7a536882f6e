package com.yandex.mobile.ads.mediation.appnext;

/**
 * Empty class kept as a field by the rewarded adapter; it has no members.
 */
public final class AppnextRewardedHelper {
}
