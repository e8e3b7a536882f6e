// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import java.util.Map;

public class PAGNativeRequest {
    private Map<String, Object> extraInfo;
    private String adString;

    public void setExtraInfo(Map<String, Object> extraInfo) { this.extraInfo = extraInfo; }

    public Map<String, Object> getExtraInfo() { return extraInfo; }

    public void setAdString(String adString) { this.adString = adString; }

    public String getAdString() { return adString; }
}
