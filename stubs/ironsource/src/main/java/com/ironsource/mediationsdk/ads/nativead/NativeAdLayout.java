// Stand-in for the IronSource / LevelPlay SDK: only the members the adapters call, no network.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Holds the app's asset views; registering them reports the impression and turns their clicks into ad clicks. */
public class NativeAdLayout extends FrameLayout {
    private final View[] assetViews = new View[6];

    public NativeAdLayout(Context context) { super(context); }

    public void setMediaView(LevelPlayMediaView view) { assetViews[0] = view; }

    public void setTitleView(TextView view) { assetViews[1] = view; }

    public void setAdvertiserView(TextView view) { assetViews[2] = view; }

    public void setBodyView(TextView view) { assetViews[3] = view; }

    public void setCallToActionView(View view) { assetViews[4] = view; }

    public void setIconView(ImageView view) { assetViews[5] = view; }

    public void registerNativeAdViews(LevelPlayNativeAd nativeAd) {
        for (View view : assetViews) {
            if (view != null) view.setOnClickListener(v -> nativeAd.reportClick());
        }
        post(nativeAd::reportImpression);
    }
}
