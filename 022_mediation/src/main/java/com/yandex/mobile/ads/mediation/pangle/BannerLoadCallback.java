/*
 * Captures everything a banner request needs, so the load can run only after SDK initialization
 * completes. On ready, it passes the stored context, identifiers, size and bid string to the
 * adapter's static load. On error, it turns the SDK code into a mediation error and reports a
 * failed load to the banner listener.
 */
package com.yandex.mobile.ads.mediation.pangle;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.monetization.ads.mediation.banner.MediatedBannerAdapter.MediatedBannerAdapterListener;

public final class BannerLoadCallback implements LoadCallback {
    public final PangleRequestData requestParams;
    public final PangleBannerAdapter adapter;
    public final Context context;
    public final PangleIdentifiers requestInfo;
    public final PAGBannerSize bannerSize;
    public final MediatedBannerAdapterListener bannerListener;

    public BannerLoadCallback(PangleRequestData requestParams, PangleBannerAdapter adapter, Context context, PangleIdentifiers requestInfo,
            PAGBannerSize bannerSize, MediatedBannerAdapterListener bannerListener) {
        this.requestParams = requestParams;
        this.adapter = adapter;
        this.context = context;
        this.requestInfo = requestInfo;
        this.bannerSize = bannerSize;
        this.bannerListener = bannerListener;
    }

    @Override
    public final void onReady() {
        // The bid identifier is read when ready fires, not in the constructor; a null value is
        // passed to load unchanged.
        String bidToken = this.requestParams.getBidId();
        PangleBannerAdapter.load(this.adapter, this.context, this.requestInfo, this.bannerSize, bidToken, this.bannerListener);
    }

    @Override
    public final void onError(int errorCode, String message) {
        // Only a null check on the adapter's mapper; the mapping uses the static method.
        this.adapter.errorMapper.getClass();
        this.bannerListener.onAdFailedToLoad(PangleErrorMapper.mapError(errorCode, message));
    }
}
