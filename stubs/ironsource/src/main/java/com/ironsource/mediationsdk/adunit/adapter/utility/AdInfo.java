// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    private final String adUnit;
    private final String adNetwork;
    private final String instanceName;
    private final Double revenue;

    public AdInfo(String adUnit, String adNetwork, String instanceName, Double revenue) {
        this.adUnit = adUnit;
        this.adNetwork = adNetwork;
        this.instanceName = instanceName;
        this.revenue = revenue;
    }

    public String getAdUnit() { return adUnit; }

    public String getAdNetwork() { return adNetwork; }

    public Double getRevenue() { return revenue; }

    @Override
    public String toString() {
        return "{\"adUnit\":\"" + adUnit + "\",\"adNetwork\":\"" + adNetwork + "\",\"instanceName\":\"" + instanceName
                + "\",\"revenue\":" + revenue + "}";
    }
}
