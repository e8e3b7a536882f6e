// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.unity3d.mediation;

public class LevelPlayConfiguration {
    private final String appKey;

    public LevelPlayConfiguration(String appKey) { this.appKey = appKey; }

    public String getAppKey() { return appKey; }
}
