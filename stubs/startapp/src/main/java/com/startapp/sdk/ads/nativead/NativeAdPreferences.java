// Stand-in for the StartApp SDK: the targeting of a native ad request.
package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.model.AdPreferences;

/**
 * Plain request settings; StartAppNativeAd.loadAd makes getAdsNumber ads, and none when it is zero
 * or less.
 */
public class NativeAdPreferences extends AdPreferences {
    private int adsNumber = 1;
    private boolean autoBitmapDownload;
    private int primaryImageSize;

    public int getAdsNumber() { return adsNumber; }
    public void setAdsNumber(int adsNumber) { this.adsNumber = adsNumber; }
    public boolean isAutoBitmapDownload() { return autoBitmapDownload; }
    public void setAutoBitmapDownload(boolean autoBitmapDownload) { this.autoBitmapDownload = autoBitmapDownload; }
    public int getPrimaryImageSize() { return primaryImageSize; }
    public void setPrimaryImageSize(int primaryImageSize) { this.primaryImageSize = primaryImageSize; }
}
