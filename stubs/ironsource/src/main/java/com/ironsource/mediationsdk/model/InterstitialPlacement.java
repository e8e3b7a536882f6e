// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk.model;

public class InterstitialPlacement {
    private final String placementName;

    public InterstitialPlacement(String placementName) { this.placementName = placementName; }

    public String getPlacementName() { return placementName; }

    @Override
    public String toString() { return "InterstitialPlacement(" + placementName + ")"; }
}
