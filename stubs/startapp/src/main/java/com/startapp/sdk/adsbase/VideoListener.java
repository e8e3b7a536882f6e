// Stand-in for the StartApp SDK: told when a rewarded video has played to its end.
package com.startapp.sdk.adsbase;

public interface VideoListener {
    void onVideoCompleted();
}
