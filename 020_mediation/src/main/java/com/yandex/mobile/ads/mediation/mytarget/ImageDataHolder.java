/*
 * Wraps a single SDK ImageData in a final field; NativeAdMapper.createImage reads it.
 */
package com.yandex.mobile.ads.mediation.mytarget;

import com.my.target.common.models.ImageData;

public final class ImageDataHolder {
    public final ImageData imageData;

    public ImageDataHolder(ImageData imageData) {
        this.imageData = imageData;
    }
}
