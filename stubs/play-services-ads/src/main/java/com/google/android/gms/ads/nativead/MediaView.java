// Stand-in for the Google Mobile Ads SDK (play-services-ads): only the members the adapters call, no network.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) { super(context); }
}
