// Stand-in for the host ads SDK (new adapter API): only the members the adapters call.
package com.monetization.ads.mediation.base;

import com.monetization.ads.mediation.banner.MediatedBannerSize;

public interface MediatedBidderTokenLoadListener {
    void onBidderTokenLoaded(String bidderToken, MediatedBannerSize bannerSize);

    void onBidderTokenFailedToLoad(String failureReason);
}
