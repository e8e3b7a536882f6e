// Stand-in for the MyTarget SDK: an image of an ad, with its bitmap once cached.
package com.my.target.common.models;

import android.graphics.Bitmap;

public final class ImageData {
    private final String url;
    private final int width;
    private final int height;
    private final Bitmap bitmap;

    public ImageData(String url, int width, int height, Bitmap bitmap) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public String getUrl() { return url; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Bitmap getBitmap() { return bitmap; }
}
