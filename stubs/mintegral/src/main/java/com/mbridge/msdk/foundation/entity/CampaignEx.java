// Stand-in for the Mintegral SDK: no network, answers on the main looper.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    private final String imageSize;
    private final String videoResolution;

    public CampaignEx(String unitId, String imageSize, String videoResolution) {
        super(unitId);
        this.imageSize = imageSize;
        this.videoResolution = videoResolution;
    }

    public String getImageSize() { return imageSize; }
    public String getVideoResolution() { return videoResolution; }
}
