/*
 * Mutable holder for one Tapjoy placement; the field is null until assigned.
 */
package com.yandex.mobile.ads.mediation.tapjoy;

import com.tapjoy.TJPlacement;

public final class TapjoyRewardedPlacementHolder {
    public TJPlacement placement;
}
