/*
 * Fetches the myTarget bidder token off the calling thread and reports either the token or the
 * failure text to the listener.
 */
package com.yandex.mobile.ads.mediation.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.my.target.common.MyTargetManager;

public class BidderTokenLoaderHelper {

    public void loadBidderToken(
            @NonNull Context context,
            @NonNull MediatedBidderTokenLoadListener listener
    ) {
        // Each call starts a new thread, so listener callbacks arrive on that thread rather than
        // on the caller's.
        new Thread(() -> {
            try {
                listener.onBidderTokenLoaded(MyTargetManager.getBidderToken(context));
            } catch (Exception e) {
                // toString carries the exception class name as well as its message.
                listener.onBidderTokenFailedToLoad(e.toString());
            }
        }).start();
    }
}
