// Stand-in for the StartApp SDK: what the native display events are about.
package com.startapp.sdk.ads.nativead;

public interface NativeAdInterface {
}
