/*
 * Gets the Tapjoy placement for the name with its listener, attaches the auction data and the
 * video listener only when they are non-null, then starts the content request and returns the
 * placement.
 */
package com.yandex.mobile.ads.mediation.base

import android.app.Activity
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.tapjoy.Tapjoy

class TapJoyContentLoader {

    fun requestContent(
        activity: Activity,
        placementName: String,
        auctionData: HashMap<String, String>?,
        listener: TJPlacementListener,
        videoListener: TJPlacementVideoListener?,
    ): TJPlacement = Tapjoy.getPlacement(placementName, listener).apply {
        auctionData?.let { setAuctionData(it) }
        videoListener?.let { setVideoListener(it) }
        requestContent()
    }
}
