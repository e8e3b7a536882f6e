// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
