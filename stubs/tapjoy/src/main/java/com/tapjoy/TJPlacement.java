// Stand-in for the Tapjoy SDK: only the members the adapters call; no network.
package com.tapjoy;

import java.util.HashMap;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private HashMap<String, String> auctionData;
    private boolean contentAvailable;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void setAuctionData(HashMap<String, String> auctionData) {
        this.auctionData = auctionData;
    }

    public void requestContent() {
        Tapjoy.handler.post(() -> {
            if (!Tapjoy.isConnected()) {
                listener.onRequestFailure(this, new TJError(-1, "Tapjoy is not connected"));
            } else if (name == null || name.trim().isEmpty()) {
                listener.onRequestFailure(this, new TJError(-1, "Placement name is empty"));
            } else {
                contentAvailable = true;
                listener.onRequestSuccess(this);
                contentReady = true;
                listener.onContentReady(this);
            }
        });
    }

    public boolean isContentAvailable() {
        return contentAvailable;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady) {
            return;
        }
        contentReady = false;
        // The show runs whole in one post, so onContentDismiss follows at once instead of when the
        // user closes the content, and a reward request comes with every show.
        Tapjoy.handler.post(() -> {
            listener.onContentShow(this);
            if (videoListener != null) {
                videoListener.onVideoStart(this);
                videoListener.onVideoComplete(this);
            }
            listener.onRewardRequest(this, new TJActionRequest(name), name, 1);
            listener.onContentDismiss(this);
        });
    }
}
