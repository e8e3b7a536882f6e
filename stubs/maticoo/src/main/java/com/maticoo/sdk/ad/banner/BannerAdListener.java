// Stand-in for the Maticoo SDK (com.maticoo.sdk.*): plain behaviour, no network.
package com.maticoo.sdk.ad.banner;

import android.view.View;
import com.maticoo.sdk.ad.utils.error.Error;

public class BannerAdListener {
    public void onBannerAdReady(String placementId, View view) {}

    public void onBannerAdFailed(String placementId, Error error) {}

    public void onBannerAdShow(String placementId) {}

    public void onBannerAdClicked(String placementId) {}
}
