// Stand-in for the AppHarbr ad-quality scanner SDK: only the members the verifier calls, no network.
package com.appharbr.sdk.engine;

/** The ad networks whose ads the scanner can analyse. */
public enum AdSdk {
    ADMOB(1), APPLOVIN(2), IRONSOURCE(3), UNITY_ADS(4), VUNGLE(5), MINTEGRAL(6), PANGLE(7), CHARTBOOST(8);

    private final int id;

    AdSdk(int id) { this.id = id; }

    public Integer getId() { return id; }
}
