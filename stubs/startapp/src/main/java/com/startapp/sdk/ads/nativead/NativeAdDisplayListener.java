// Stand-in for the StartApp SDK: the events of a native ad on screen.
package com.startapp.sdk.ads.nativead;

public interface NativeAdDisplayListener {
    void adHidden(NativeAdInterface ad);
    void adDisplayed(NativeAdInterface ad);
    void adClicked(NativeAdInterface ad);
    void adNotDisplayed(NativeAdInterface ad);
}
