// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): only the members the adapters call; no network.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardedRequest {
    private String adString;

    public void setAdString(String adString) { this.adString = adString; }

    public String getAdString() { return adString; }
}
