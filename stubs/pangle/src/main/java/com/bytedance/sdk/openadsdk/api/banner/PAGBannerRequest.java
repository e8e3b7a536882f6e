// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    private final PAGBannerSize adSize;
    private String adString;

    public PAGBannerRequest(PAGBannerSize adSize) { this.adSize = adSize; }

    public PAGBannerSize getAdSize() { return adSize; }

    public void setAdString(String adString) { this.adString = adString; }

    public String getAdString() { return adString; }
}
