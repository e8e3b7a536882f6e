/*
 * Wraps a single SDK Campaign in an immutable holder object.
 */
package com.yandex.mobile.ads.mediation.mintegral;

import com.mbridge.msdk.out.Campaign;

public final class CampaignHolder {

    public final Campaign campaign;

    public CampaignHolder(Campaign campaign) {
        this.campaign = campaign;
    }
}
