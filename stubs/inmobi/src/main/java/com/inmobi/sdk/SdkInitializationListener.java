// Stand-in for the InMobi SDK: only the members the adapters call; no network.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
