/*
 * Holds one Pangle native image item in a final field.
 */
package com.yandex.mobile.ads.mediation.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;

public final class PangleImageWrapper {
    public final PAGImageItem imageItem;

    public PangleImageWrapper(PAGImageItem image) {
        imageItem = image;
    }
}
