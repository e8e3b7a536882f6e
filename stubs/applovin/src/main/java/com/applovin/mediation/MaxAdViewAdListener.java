// Stand-in for the AppLovin SDK (com.applovin.*): plain behaviour, no network.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
