// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

import android.content.Context;
import java.util.List;

public final class AppLovinSdkSettings {
    private List<String> testDeviceAdvertisingIds;

    public AppLovinSdkSettings(Context context) {}

    public void setTestDeviceAdvertisingIds(List<String> ids) { testDeviceAdvertisingIds = ids; }
}
