// Stand-in for the InMobi SDK: only the members the adapters call; no network.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import com.inmobi.sdk.InMobiSdk;

/** One placement's load: answers on the main looper, as the SDK does. */
final class AdRequest {
    final Handler handler = new Handler(Looper.getMainLooper());
    final long placementId;

    AdRequest(long placementId) {
        this.placementId = placementId;
    }

    /** Null when the ad loads, else the reason it does not. */
    InMobiAdRequestStatus check() {
        if (!InMobiSdk.isSDKInitialized()) {
            return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "SDK not initialized");
        }
        if (placementId <= 0) {
            return new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "Invalid placement id: " + placementId);
        }
        return null;
    }
}
