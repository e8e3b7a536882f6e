// Stand-in for the Vungle SDK 6.x (com.vungle.warren): only the members the adapters call; no network.
package com.vungle.warren;

public class VungleApiClient {
    public static String getHeaderUa() { return "VungleDroid/6.12.1"; }
}
