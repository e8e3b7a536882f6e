// Stand-in for the host ads SDK (legacy adapter API): only the members the adapters call.
package com.yandex.mobile.ads.mediation.base;

public interface MediatedBidderTokenLoadListener {
    void onBidderTokenLoaded(String bidderToken);

    void onBidderTokenFailedToLoad(String failureReason);
}
